package com.unity3d.player;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the launcher would, with logcat on the console: not a test, so a plain
 * `mvn test` leaves it out. Run it with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // The launcher's intent for the manifest's MAIN/LAUNCHER activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context, SplashDetailsLandscapeActivity.class);
        Activity activity;
        do {
            System.out.println("== starting " + intent.getComponent().getShortClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            activity = controller.get();
            while (!(activity instanceof UnityPlayerActivity)
                    && (intent = shadowOf(activity).getNextStartedActivity()) == null) {
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            if (activity.isFinishing()) {
                controller.pause().stop().destroy();
            }
        } while (!(activity instanceof UnityPlayerActivity));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
    }
}
