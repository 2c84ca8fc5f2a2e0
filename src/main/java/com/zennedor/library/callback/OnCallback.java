/*
 * Single-method callback that receives one result value.
 */
package com.zennedor.library.callback;

public interface OnCallback<T> {
    void callback(T t);
}
