/*
 * Reacts to each broadcast it receives by reading current connectivity through
 * DateUtil.isNetworkConnected and posting the result as a NetworkChangeEvent on EventBus's default
 * instance, so screens subscribe to that bus instead of registering receivers.
 */
package com.pellemex.base.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pellemex.base.DateUtil;
import com.pellemex.base.model.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 当网络变化时通过EventBus发送网络变化的通知
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConnected= DateUtil.isNetworkConnected(context);//当前网络连接状态

        Log.d("NetworkConnectChanged","onReceive: 当前网络 " + isConnected);
        //通过EventBus发送netWorkChangeEvent
        EventBus.getDefault().post(new NetworkChangeEvent(isConnected));

    }
}
