// Stand-in for the vivo ad SDK's interstitial parameters: the builder keeps what it is given.
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.AdStandIn;

public class InterstitialAdParams extends AdStandIn.Params {
    private InterstitialAdParams(String positionId) {
        super(positionId);
    }

    public static class Builder extends AdStandIn.ParamsBuilder<InterstitialAdParams> {
        public Builder(String positionId) {
            super(new InterstitialAdParams(positionId));
        }
    }
}
