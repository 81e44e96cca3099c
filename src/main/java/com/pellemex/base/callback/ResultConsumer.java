package com.pellemex.base.callback;

import com.pellemex.base.model.HttpsResult;

import io.reactivex.functions.Consumer;

/**
 * Rejects results whose code is not 200 before handing them to handleResult.
 */
public abstract class ResultConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T object) throws Exception {
        HttpsResult result = (HttpsResult) object;
        if (result.code != 200) {
            throw new Exception(result.message);
        }
        handleResult(object);
    }

    public abstract void handleResult(T t);
}
