/*
 * Same contract as ResultCallback under a separate type; it declares no members of its own.
 */
package com.pellemex.futurehotelmerchant.util.callback;

public interface StringCallback extends ResultCallback {
}
