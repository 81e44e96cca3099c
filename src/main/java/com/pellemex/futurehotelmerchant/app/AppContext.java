/*
 * Application class that records itself as a static instance and, at process start, initializes
 * JPush and registers a receiver for connectivity changes.
 */
package com.pellemex.futurehotelmerchant.app;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import cn.jpush.android.api.JPushInterface;

import com.pellemex.base.utils.NetworkConnectChangedReceiver;

public class AppContext extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JPushInterface.init(this);
        //监听网络变化
        registerReceiver(new NetworkConnectChangedReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
