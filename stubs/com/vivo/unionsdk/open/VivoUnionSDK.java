// Stand-in for the vivo union SDK. There is no account server: login signs in a local account,
// and exit asks in a plain dialog whether to leave the game.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnion";
    private static VivoAccountCallback accountCallback;

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        final VivoAccountCallback callback = accountCallback;
        final String openId = UUID.randomUUID().toString();
        Log.i(TAG, "login, local account " + openId);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> callback.onVivoAccountLogin("local", openId, UUID.randomUUID().toString()));
        }
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Leave the game?")
                .setPositiveButton("Leave", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Stay", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
