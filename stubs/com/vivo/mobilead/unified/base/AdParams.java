// Stand-in for the vivo ad SDK's parameters of the unified ads: the builder keeps what it is given.
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.AdStandIn;

public class AdParams extends AdStandIn.Params {
    public int orientation;

    private AdParams(String positionId) {
        super(positionId);
    }

    public static class Builder extends AdStandIn.ParamsBuilder<AdParams> {
        public Builder(String positionId) {
            super(new AdParams(positionId));
        }

        public void setSplashOrientation(int orientation) {
            params.orientation = orientation;
        }
    }
}
