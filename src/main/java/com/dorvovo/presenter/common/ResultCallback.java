/*
 * Callback that ignores plain success and adds onResult, which delivers a result together with
 * extra info of type V.
 */
package com.dorvovo.presenter.common;

public abstract class ResultCallback<T,V> implements Callback<T> {

    @Override
    public void onSuccess(T result) {}

    public abstract void onResult(T result,V info);
}
