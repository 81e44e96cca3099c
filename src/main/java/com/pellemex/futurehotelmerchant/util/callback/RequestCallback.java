/*
 * Marker interface that adds nothing to ResultCallback's onSuccess and onError pair.
 */
package com.pellemex.futurehotelmerchant.util.callback;

public interface RequestCallback extends ResultCallback {
}
