/*
 * Stand-in for the utilcode library's SPUtils (the served utilcode needs AndroidX beside the
 * support library). Only the members the app calls, over the application's SharedPreferences.
 */
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    /**
     * A new wrapper on each call, where the library caches one per file name.
     */
    public static SPUtils getInstance() {
        Context app = ActivityThread.currentApplication();
        return new SPUtils(app.getSharedPreferences("spUtils", Context.MODE_PRIVATE));
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
