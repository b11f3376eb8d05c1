/*
 * Robolectric tests that drive the splash, LoadSo and game activities on the main looper, with the
 * stub engine, ad SDK and analytics logging what reaches them. Each test first commits values to
 * the "setting_sp" preferences the app reads, then builds an activity, moves the virtual clock
 * with idleFor so posted and delayed callbacks run, and asserts on a tag's log messages and on the
 * intents the activity started. Settings are always committed before the activity is built, and
 * game is only set by startGame, so the order of these steps matters.
 */
package com.unity3d.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * A new controller for each test, since JUnit makes a new AppTest instance for every test
     * method.
     */
    private final ActivityController<SplashDetailsLandscapeActivity> splash =
            Robolectric.buildActivity(SplashDetailsLandscapeActivity.class);
    /**
     * Kept by startGame so a test can later pause, stop or destroy the same game activity.
     */
    private ActivityController<UnityPlayerActivity> game;

    private static SharedPreferences.Editor settings() {
        // Same file name and mode as SettingSp, so the app reads what a test commits here; commit,
        // not apply, finishes the write before an activity is built.
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting_sp", Context.MODE_PRIVATE).edit();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock and runs each task due by then: idleFor(0) runs only
        // what is already due, such as the stubs' posted callbacks, while a 200 ms delay needs the
        // idled time to add up to 200.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The one screen that the activity opened, as it finished. */
    private static Intent assertOpenedOnce(Activity activity, Class<?> next) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so a second null proves exactly
        // one start.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        return started;
    }

    private SplashDetailsLandscapeActivity clickSplashAd(SplashDetailsLandscapeActivity activity) {
        // Runs the posted load callback that puts the splash placeholder, whose click calls
        // onADClicked, in place.
        idleFor(0);
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
        return activity;
    }

    /** Builds the game screen after the test has stored its settings, which it reads as it is built. */
    private UnityPlayerActivity startGame() {
        game = Robolectric.buildActivity(UnityPlayerActivity.class).create().start().resume();
        return game.get();
    }

    public static class HookedActivity extends UnityPlayerActivity {
        @Override
        protected String updateUnityCommandLineArguments(String cmdLine) {
            // The activity writes this result back into the intent's "unity" extra, so "-batch"
            // becomes "-batch -hooked".
            return cmdLine + " -hooked";
        }
    }

    @Test
    public void splashAdEndOpensLoadSoWhichOpensTheGame() {
        // splash_ad_time 5 becomes the splash ad's fetch timeout.
        settings().putString("splash_position_id", "splash-7").putInt("splash_ad_time", 5).commit();
        SplashDetailsLandscapeActivity activity = splash.setup().get();
        // 10 s is well past the stub splash's 5000 ms dismissal.
        idleFor(10000);
        Intent loadSo = assertOpenedOnce(activity, LoadSoActivity.class);
        assertTrue(logs("VivoAd").contains("splash load, position id splash-7"));
        assertTrue(logs("VivoAd").stream().anyMatch(log -> log.endsWith("fetch timeout 5")));
        assertOpenedOnce(Robolectric.buildActivity(LoadSoActivity.class, loadSo).setup().get(), UnityPlayerActivity.class);
    }

    @Test
    public void noSplashAdOpensLoadSoOnce() {
        // An empty id makes the stub load fail and post onNoAD, with no later dismissal.
        settings().putString("splash_position_id", "").commit();
        SplashDetailsLandscapeActivity activity = splash.setup().get();
        idleFor(10000);
        assertOpenedOnce(activity, LoadSoActivity.class);
    }

    @Test
    public void splashAdClickGoesOn200msLaterAndTheDismissOpensNothingMore() {
        SplashDetailsLandscapeActivity activity = clickSplashAd(splash.setup().get());
        // peekNextStartedActivity, unlike getNextStartedActivity, leaves the started intent queued
        // for the check below.
        idleFor(199);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Passes the 200 ms delay and the 5000 ms dismissal; assertOpenedOnce then proves the
        // dismissal opened nothing more.
        idleFor(10000);
        assertOpenedOnce(activity, LoadSoActivity.class);
    }

    @Test
    public void splashAdClickAfterAPauseAndResumeStillGoesOn() {
        // A pause and resume before the click must not stop the delayed move on.
        SplashDetailsLandscapeActivity activity = clickSplashAd(splash.setup().pause().resume().get());
        idleFor(10000);
        assertOpenedOnce(activity, LoadSoActivity.class);
    }

    @Test
    public void splashAdClickThatTookTheUserAwayGoesOnAtResume() {
        SplashDetailsLandscapeActivity activity = clickSplashAd(splash.setup().get());
        splash.pause().stop();
        idleFor(10000);
        // While stopped, neither the delay nor the dismissal opens anything; resuming opens LoadSo
        // once.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        splash.restart().start().resume();
        assertOpenedOnce(activity, LoadSoActivity.class);
    }

    @Test
    public void backOnTheSplashDoesNothing() {
        SplashDetailsLandscapeActivity activity = splash.setup().get();
        // Back is swallowed: the splash neither finishes nor opens a screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void playerGetsLifecycleAndInput() {
        UnityPlayerActivity activity = startGame();
        game.pause().resume();
        // Three memory calls give two "lowMemory" entries below, so one of these trim levels does
        // not reach the engine.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        activity.onConfigurationChanged(new Configuration());
        activity.onWindowFocusChanged(false);
        game.newIntent(new Intent());
        // Two motion and three key events make the five "injectEvent" entries.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0)));
        game.pause().stop().destroy();
        // Each entry is a Unity log's first word, so "player created" counts as "player"; stop
        // logs nothing.
        assertEquals(Arrays.asList("player", "resume", "pause", "resume", "lowMemory", "lowMemory", "configurationChanged",
                "windowFocusChanged", "newIntent", "injectEvent", "injectEvent", "injectEvent", "injectEvent", "injectEvent",
                "pause",
                "destroy"), logs("Unity").stream().map(log -> log.split(" ")[0]).collect(Collectors.toList()));

        Intent intent = new Intent().putExtra("unity", "-batch");
        assertEquals("-batch -hooked", Robolectric.buildActivity(HookedActivity.class, intent).create().get()
                .getIntent().getStringExtra("unity"));
    }

    @Test
    public void analyticsIsSetUp3sAfterCreationAndPagesAreReported() {
        startGame();
        // At 2999 ms only the resume page report exists; set-up follows at 3000 ms.
        idleFor(2999);
        assertEquals(Arrays.asList("onResume UnityPlayerActivity"), logs("Umeng"));
        idleFor(1);
        game.pause();
        assertEquals(Arrays.asList("onResume UnityPlayerActivity", "init key YOUR_UMENG_APP_KEY, channel Vivo, device type 1",
                "page collection mode LEGACY_MANUAL", "setProcessEvent true", "onPause UnityPlayerActivity"), logs("Umeng"));
    }

    @Test
    public void vivoAccountLogsIn() {
        startGame();
        // After the posted callbacks the tag "zzz" holds exactly one message.
        idleFor(0);
        assertEquals(Arrays.asList("登录成功"), logs("zzz"));
    }

    @Test
    public void bannerIsHiddenUntilReadyAndRebuiltEvery30s() {
        settings().putInt("banner_ad_time", 45).commit();
        ViewGroup content = startGame().findViewById(android.R.id.content);
        // The banner's container is the content view's last child.
        ViewGroup first = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.GONE, first.getVisibility());
        // The stub's posted onAdReady shows the container.
        idleFor(0);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(1, first.getChildCount());
        // banner_ad_time 45 is the SDK refresh interval; the rebuild below still comes every 30 s.
        assertTrue(logs("VivoAd").contains("banner refresh interval 45 s"));
        idleFor(29999);
        assertEquals(first, content.getChildAt(content.getChildCount() - 1));
        idleFor(1);
        // At 30000 ms a new container replaces the old one, which is emptied and its banner
        // destroyed.
        ViewGroup second = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertNotSame(first, second);
        assertEquals(0, first.getChildCount());
        assertTrue(logs("VivoAd").contains("banner destroyed"));
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(1, second.getChildCount());
        game.pause().stop().destroy();
        // After destroy no rebuild follows, so only the first and second containers ever loaded.
        idleFor(60000);
        assertEquals(2, logs("VivoAd").stream().filter(log -> log.startsWith("banner load")).count());
    }

    @Test
    public void showCpAdShowsAnInterstitial() {
        settings().putString("interstitial_position_id", "cp-1").commit();
        startGame().ShowCpAd();
        // One idle suffices: the posted onAdReady shows the ad, and the onAdShow this posts is
        // already due.
        idleFor(0);
        assertTrue(logs("VivoAd").containsAll(Arrays.asList("interstitial load, position id cp-1", "interstitial shown")));
    }

    @Test
    public void showCpVideoAdShowsAPortraitVideoInterstitial() {
        settings().putString("interstitial_video_position_id", "cpv-1").commit();
        startGame().ShowCpVideoAd();
        idleFor(0);
        assertTrue(logs("VivoAd").containsAll(Arrays.asList("video interstitial load, position id cpv-1",
                "video interstitial orientation " + Configuration.ORIENTATION_PORTRAIT, "video interstitial shown")));
    }

    @Test
    public void rewardedVideoReportsTheLatestIndexWhenItCompletes() {
        settings().putString("video_position_id", "rv-1").commit();
        UnityPlayerActivity activity = startGame();
        // Both calls come before any callback runs, and each completion reports "4", since the
        // later index replaced "3" first.
        activity.ShowRewarded("3");
        activity.ShowRewarded("4");
        idleFor(0);
        assertTrue(logs("VivoAd").contains("rewarded video load, position id rv-1"));
        assertEquals(Arrays.asList("UnitySendMessage ADS ShowRewarded_CallBack 4", "UnitySendMessage ADS ShowRewarded_CallBack 4"),
                logs("Unity").stream().filter(log -> log.startsWith("UnitySendMessage")).collect(Collectors.toList()));
    }

    @Test
    public void failedRewardedVideoReportsNothing() {
        settings().putString("video_position_id", "").commit();
        startGame().ShowRewarded("3");
        idleFor(0);
        // A failed load reports no reward to the game.
        assertFalse(logs("Unity").stream().anyMatch(log -> log.startsWith("UnitySendMessage")));
    }

    @Test
    public void backInTheGameAsksBeforeLeaving() {
        UnityPlayerActivity activity = startGame();
        // NEGATIVE must keep the game open, as the next round's assertFalse checks; POSITIVE then
        // finishes it.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(activity.isFinishing());
            assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            idleFor(0);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void engineUnloadMovesTheTaskBackAndQuitEndsTheProcess() {
        UnityPlayerActivity activity = startGame();
        activity.onUnityPlayerUnloaded();
        // Unloading the engine moves the task to the back.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        activity.onUnityPlayerQuitted();
        // Quitting kills the app's own process, which Robolectric records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
