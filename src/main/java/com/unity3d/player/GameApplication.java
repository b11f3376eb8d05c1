package com.unity3d.player;

import android.app.Application;

import com.unity3d.player.util.SettingSp;

/**
 * Hands SettingSp the application context, since UnityPlayerActivity reads settings while it is
 * being constructed and has no context of its own yet.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SettingSp.init(this);
    }
}
