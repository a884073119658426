/*
 * Callback base whose error handler does nothing, so subclasses only handle success and finish.
 */
package com.dorvovo.presenter.common;

import io.swagger.client.model.ErrorInfo;

public abstract class ErrorIgnoringCallback implements Callback {

    @Override
    public void onError(ErrorInfo errorInfo) {}
}
