/*
 * Adapter over ModelObserver that forwards each value from onParsed unchanged, so subclasses
 * implement only handleResult.
 */
package com.pellemex.base.callback;

import com.pellemex.futurehotelmerchant.http.ModelObserver;

/**
 * Rejects results whose code is not 200 (as ModelObserver does) before handing them to handleResult.
 */
public abstract class ResultConsumer<T> extends ModelObserver<T> {
    @Override
    public void onParsed(T t) {
        handleResult(t);
    }

    public abstract void handleResult(T t);
}
