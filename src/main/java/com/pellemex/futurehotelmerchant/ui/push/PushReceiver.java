/*
 * Relays JPush broadcasts through LocalBroadcastManager, so only receivers registered with it in
 * this process see them. Actions other than the two handled here are dropped.
 */
package com.pellemex.futurehotelmerchant.ui.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送广播转成应用内的本地广播：自定义消息转为 MESSAGE_RECEIVED_ACTION（message、extras），
 * 通知（新订单）转为 ORDER_RECEIVED_ACTION；推送测试页在前台时同时转给它
 */
public class PushReceiver extends BroadcastReceiver {
    public static final String MESSAGE_RECEIVED_ACTION = "com.pellemex.futurehotelmerchant.MESSAGE_RECEIVED_ACTION";
    public static final String ORDER_RECEIVED_ACTION = "com.pellemex.futurehotelmerchant.ORDER_RECEIVED_ACTION";

    @Override
    public void onReceive(Context context, Intent intent) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            manager.sendBroadcast(new Intent(MESSAGE_RECEIVED_ACTION).putExtra("message", message).putExtra("extras", extras));
            // The test screen's copy is sent only while its static isForeground flag is set. It
            // uses that screen's own action and message key, but the same extras key.
            if (TestPushActivity.isForeground) {
                manager.sendBroadcast(new Intent(TestPushActivity.MESSAGE_RECEIVED_ACTION)
                        .putExtra(TestPushActivity.KEY_MESSAGE, message).putExtra("extras", extras));
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // The notification's contents are not forwarded; listeners only learn that one
            // arrived.
            manager.sendBroadcast(new Intent(ORDER_RECEIVED_ACTION));
        }
    }
}
