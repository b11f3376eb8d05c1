// Stand-in for the vivo ad SDK's interstitial parameters: the builder keeps what it is given.
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

public class InterstitialAdParams {
    public final String positionId;
    public BackUrlInfo backUrlInfo;

    private InterstitialAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final InterstitialAdParams params;

        public Builder(String positionId) {
            params = new InterstitialAdParams(positionId);
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
            params.backUrlInfo = backUrlInfo;
        }

        public InterstitialAdParams build() {
            return params;
        }
    }
}
