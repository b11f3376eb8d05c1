// Stand-in for the vivo ad SDK's splash ad. No ad server: a solid placeholder over the screen
// stands for the ad; a tap on it is the ad's click, and the ad ends five seconds after it shows.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.AdStandIn;

public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        Log.i(AdStandIn.TAG, "splash title " + params.appTitle + ", fetch timeout " + params.fetchTimeout);
        if (!AdStandIn.load("splash", params.positionId)) {
            AdStandIn.post(() -> listener.onNoAD(
                    new AdError(AdStandIn.NO_POSITION_ID, AdStandIn.NO_POSITION_ID_MESSAGE)));
            return;
        }
        AdStandIn.post(() -> {
            View ad = new View(activity);
            ad.setBackgroundColor(Color.rgb(200, 120, 20));
            ad.setOnClickListener(v -> listener.onADClicked());
            activity.addContentView(ad, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
        });
        AdStandIn.postDelayed(listener::onADDismissed, 5000);
    }
}
