// Stand-in for the vivo ad SDK's parameters of the unified ads: the builder keeps what it is given.
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
    public final String positionId;
    public BackUrlInfo backUrlInfo;
    public int orientation;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final AdParams params;

        public Builder(String positionId) {
            params = new AdParams(positionId);
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
            params.backUrlInfo = backUrlInfo;
        }

        public void setSplashOrientation(int orientation) {
            params.orientation = orientation;
        }

        public AdParams build() {
            return params;
        }
    }
}
