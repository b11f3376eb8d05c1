// Stand-in for the vivo ad SDK's interstitial. No ad server: showing it is logged.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.AdStandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final InterstitialAdParams params;
    private final IAdListener listener;

    /**
     * The activity is dropped here; the SDK's interstitial shows over that activity, while this
     * stub only logs.
     */
    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        if (AdStandIn.load("interstitial", params.positionId)) {
            AdStandIn.post(listener::onAdReady);
        } else {
            AdStandIn.post(() -> listener.onAdFailed(
                    new VivoAdError(AdStandIn.NO_POSITION_ID, AdStandIn.NO_POSITION_ID_MESSAGE)));
        }
    }

    public void showAd() {
        Log.i(AdStandIn.TAG, "interstitial shown");
        AdStandIn.post(listener::onAdShow);
    }
}
