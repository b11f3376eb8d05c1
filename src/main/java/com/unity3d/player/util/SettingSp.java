package com.unity3d.player.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. Each read gives the value stored under the key, or the caller's
 * default when none is stored.
 */
public class SettingSp {
    private static SettingSp instance;
    private final SharedPreferences sp;

    private SettingSp(Context context) {
        sp = context.getSharedPreferences("setting_sp", Context.MODE_PRIVATE);
    }

    /**
     * Called once from the Application, before any activity reads a setting.
     */
    public static void init(Context context) {
        instance = new SettingSp(context.getApplicationContext());
    }

    public static SettingSp getInstance() {
        return instance;
    }

    public String getStringValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }
}
