// Stand-in for the vivo ad SDK's video interstitial. No ad server: showing it is logged, and the
// video plays through at once.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.AdStandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        Log.i(AdStandIn.TAG, "video interstitial orientation " + params.orientation);
        if (AdStandIn.load("video interstitial", params.positionId)) {
            AdStandIn.post(() -> listener.onAdReady(true));
        } else {
            AdStandIn.post(() -> listener.onAdFailed(
                    new VivoAdError(AdStandIn.NO_POSITION_ID, AdStandIn.NO_POSITION_ID_MESSAGE)));
        }
    }

    public void showVideoAd(Activity activity) {
        Log.i(AdStandIn.TAG, "video interstitial shown");
        // Start to close are posted at once and run together; the SDK spreads them over the
        // video's playing time.
        AdStandIn.post(listener::onAdShow, mediaListener::onVideoStart, mediaListener::onVideoCompletion,
                listener::onAdClose);
    }
}
