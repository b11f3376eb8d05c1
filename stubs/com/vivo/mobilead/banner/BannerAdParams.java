// Stand-in for the vivo ad SDK's banner parameters: the builder keeps what it is given.
package com.vivo.mobilead.banner;

import com.vivo.mobilead.AdStandIn;

public class BannerAdParams extends AdStandIn.Params {
    public int refreshIntervalSeconds;

    private BannerAdParams(String positionId) {
        super(positionId);
    }

    public static class Builder extends AdStandIn.ParamsBuilder<BannerAdParams> {
        public Builder(String positionId) {
            super(new BannerAdParams(positionId));
        }

        public void setRefreshIntervalSeconds(int seconds) {
            params.refreshIntervalSeconds = seconds;
        }
    }
}
