/*
 * Stand-in for the utilcode library's SPUtils (the served utilcode needs AndroidX beside the
 * support library). Only the members the app calls, over the application's SharedPreferences.
 */
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            Context app = ActivityThread.currentApplication();
            instance = new SPUtils(app.getSharedPreferences("spUtils", Context.MODE_PRIVATE));
        }
        return instance;
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
