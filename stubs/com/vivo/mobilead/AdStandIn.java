// Stand-in for the vivo ad SDK: what its stand-in ads share. There is no ad server: a load
// succeeds when it has a position id, and callbacks come posted to the main thread.
package com.vivo.mobilead;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;

public final class AdStandIn {
    public static final String TAG = "VivoAd";
    public static final int NO_POSITION_ID = 40001;
    public static final String NO_POSITION_ID_MESSAGE = "the position id is empty";

    private AdStandIn() {
    }

    /** Logs the load and tells whether it succeeds. */
    public static boolean load(String ad, String positionId) {
        Log.i(TAG, ad + " load, position id " + positionId);
        return positionId != null && !positionId.isEmpty();
    }

    /** Posts the callbacks, in turn, to the main thread. */
    public static void post(Runnable... callbacks) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (Runnable callback : callbacks) {
            handler.post(callback);
        }
    }

    public static void postDelayed(Runnable callback, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, delayMillis);
    }

    /** What the ads' parameters share; their builders keep what they are given. */
    public abstract static class Params {
        public final String positionId;
        public BackUrlInfo backUrlInfo;

        protected Params(String positionId) {
            this.positionId = positionId;
        }
    }

    public abstract static class ParamsBuilder<P extends Params> {
        protected final P params;

        protected ParamsBuilder(P params) {
            this.params = params;
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
            params.backUrlInfo = backUrlInfo;
        }

        public P build() {
            return params;
        }
    }
}
