/*
 * Static helpers that gather device and app details: the telephony device id with a
 * caller-supplied fallback, an app key from manifest meta-data, the secure ANDROID_ID and the app
 * version name.
 */
package com.pellemex.futurehotelmerchant.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pellemex.base.AppUtils;

/**
 * 推送测试页显示的设备信息
 */
public class DeviceUtil {
    public static boolean isEmpty(String s) {
        // Also treats whitespace-only strings as empty, so "  " returns true just like null or "".
        return TextUtils.isEmpty(s) || s.trim().length() == 0;
    }

    /**
     * 读取不到（无权限或无电话模块）时返回 imei
     */
    public static String getImei(Context context, String imei) {
        // Any exception, such as a SecurityException without the phone permission, returns the
        // fallback instead of failing; an empty or blank id does the same.
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = manager.getDeviceId();
            return isEmpty(id) ? imei : id;
        } catch (Exception e) {
            return imei;
        }
    }

    /**
     * 清单 meta-data 中的推送 AppKey，没有时返回 null
     */
    public static String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data at all, so it is checked
            // before the key lookup.
            return info.metaData == null ? null : info.metaData.getString("JPUSH_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersion(Context context) {
        return AppUtils.getVersionName(context);
    }
}
