/*
 * Stand-in for TakePhoto's deferred call: a TakePhoto method and its arguments, kept while the
 * camera and storage permissions are asked for.
 */
package com.jph.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {
    final Object proxy;
    final Method method;
    final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object invoke() throws Exception {
        return method.invoke(proxy, args);
    }
}
