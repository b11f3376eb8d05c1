package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.unity3d.player.util.SettingSp;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

/**
 * Landscape splash screen. It loads one splash ad and then opens LoadSoActivity, either when the
 * ad ends or fails, or after the ad is clicked.
 */
public class SplashDetailsLandscapeActivity extends Activity {
    private static final String TAG = SplashDetailsLandscapeActivity.class.getSimpleName();

    private SplashAdParams adParams;
    public boolean clicked = false;
    public boolean paused = false;
    private Handler handler = new Handler();


    private SplashAdListener splashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            Log.d(TAG, "onADDismissed");
            next();
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.d(TAG, "onNoAD: " + adError.toString());
            next();
        }

        @Override
        public void onADPresent() {
            Log.d(TAG, "onADPresent");
        }

        // A click marks that navigation is handled here, so a later dismiss callback does not open
        // the next screen a second time. The 200 ms delay gives onPause time to run if the click
        // opened another screen. In that case onResume moves on when the user comes back.
        @Override
        public void onADClicked() {
            Log.d(TAG, "onADClicked");
            clicked = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!paused) {
                        toNextActivity();
                    }
                }
            }, 200);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() {
        initLandscapeParams();
        new VivoSplashAd(this, splashAdListener, adParams).loadAd();
    }

    private void initLandscapeParams() {
        String positionId = SettingSp.getInstance().getStringValue("splash_position_id",
                "YOUR_SPLASH_POSITION_ID");
        SplashAdParams.Builder builder = new SplashAdParams.Builder(positionId);
        // The fetch timeout falls back to 3 when no "splash_ad_time" value is stored.
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time", 3));
        builder.setAppTitle(SettingSp.getInstance().getStringValue("app_title", "\u9ed1\u6697\u82f1\u96c4\u5927\u4f5c\u6218"));
        builder.setAppDesc(SettingSp.getInstance().getStringValue("app_desc", "\u6a21\u62df\u8759\u8760\u673a\u5668\u4eba\u6218\u4e89"));
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        builder.setSplashOrientation(Configuration.ORIENTATION_LANDSCAPE);
        adParams = builder.build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // This path only runs after a click that took the user away from this screen.
        if (clicked) {
            toNextActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Left empty so the back key cannot leave the splash screen before the ad finishes or fails.
     */
    @Override
    public void onBackPressed() {

    }

    private void next() {
        // Skipped after a click, because the click path already calls toNextActivity.
        if (!clicked) {
            toNextActivity();
        }
    }


    private void toNextActivity() {
        Intent intent = new Intent(SplashDetailsLandscapeActivity.this, LoadSoActivity.class);
        startActivity(intent);
        // Finishing here keeps the splash screen off the back stack.
        finish();
    }
}
