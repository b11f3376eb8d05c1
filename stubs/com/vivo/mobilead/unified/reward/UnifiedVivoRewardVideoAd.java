// Stand-in for the vivo ad SDK's rewarded video. No ad server: showing it is logged, and the
// video plays through at once and earns its reward.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.AdStandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        if (AdStandIn.load("rewarded video", params.positionId)) {
            AdStandIn.post(listener::onAdReady);
        } else {
            AdStandIn.post(() -> listener.onAdFailed(
                    new VivoAdError(AdStandIn.NO_POSITION_ID, AdStandIn.NO_POSITION_ID_MESSAGE)));
        }
    }

    public void showAd(Activity activity) {
        Log.i(AdStandIn.TAG, "rewarded video shown");
        // Start, completion, reward and close are posted at once and run together; the SDK gives
        // the reward after the video is watched.
        AdStandIn.post(listener::onAdShow, mediaListener::onVideoStart, mediaListener::onVideoCompletion,
                listener::onRewardVerify, listener::onAdClose);
    }
}
