/*
 * Two-outcome callback that delivers a typed result on success or a message string on error.
 */
package com.pellemex.base.callback;

/**
 * 带类型的请求结果回调
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(String msg);
}
