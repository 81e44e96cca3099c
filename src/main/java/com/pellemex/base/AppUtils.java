/*
 * Reads the running app's version name from the package manager, and falls back to an empty string
 * if its own package is not found.
 */
package com.pellemex.base;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    /**
     * 当前应用的版本名
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
