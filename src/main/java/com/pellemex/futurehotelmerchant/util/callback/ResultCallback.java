/*
 * Two-method callback: onSuccess receives the response string and onError receives a message.
 */
package com.pellemex.futurehotelmerchant.util.callback;

/**
 * OkHttp 原始应答的回调
 */
public interface ResultCallback {
    void onSuccess(String result);

    void onError(String msg);
}
