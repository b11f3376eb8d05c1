// Stand-in for the vivo ad SDK's banner. No ad server: it loads when built, and a solid
// placeholder strip stands for the ad.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.AdStandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private View adView;
    private boolean destroyed;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        Log.i(AdStandIn.TAG, "banner refresh interval " + params.refreshIntervalSeconds + " s");
        if (AdStandIn.load("banner", params.positionId)) {
            adView = new View(activity);
            adView.setBackgroundColor(Color.rgb(20, 150, 70));
            adView.setMinimumWidth(640);
            adView.setMinimumHeight(100);
            AdStandIn.post(() -> {
                if (!destroyed) {
                    listener.onAdReady();
                }
            });
        } else {
            AdStandIn.post(() -> {
                if (!destroyed) {
                    listener.onAdFailed(new VivoAdError(AdStandIn.NO_POSITION_ID, AdStandIn.NO_POSITION_ID_MESSAGE));
                }
            });
        }
    }

    /** The ad's view, or null when the load failed. */
    public View getAdView() {
        return adView;
    }

    public void destroy() {
        destroyed = true;
        Log.i(AdStandIn.TAG, "banner destroyed");
    }
}
