// Stand-in for the vivo ad SDK's splash ad parameters: the builder keeps what it is given.
package com.vivo.mobilead.splash;

import com.vivo.mobilead.AdStandIn;

public class SplashAdParams extends AdStandIn.Params {
    public int fetchTimeout;
    public String appTitle;
    public String appDesc;
    public int orientation;

    private SplashAdParams(String positionId) {
        super(positionId);
    }

    public static class Builder extends AdStandIn.ParamsBuilder<SplashAdParams> {
        public Builder(String positionId) {
            super(new SplashAdParams(positionId));
        }

        public void setFetchTimeout(int fetchTimeout) {
            params.fetchTimeout = fetchTimeout;
        }

        public void setAppTitle(String appTitle) {
            params.appTitle = appTitle;
        }

        public void setAppDesc(String appDesc) {
            params.appDesc = appDesc;
        }

        public void setSplashOrientation(int orientation) {
            params.orientation = orientation;
        }
    }
}
