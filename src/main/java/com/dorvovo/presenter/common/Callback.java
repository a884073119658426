/*
 * Receives an asynchronous call's outcome as a result or an error, plus a finish notice.
 */
package com.dorvovo.presenter.common;

import io.swagger.client.model.ErrorInfo;

public interface Callback<T> {
    void onSuccess(T result);

    void onError(ErrorInfo errorInfo);

    void onFinished();
}
