package com.dorvovo.presenter.task;

import android.util.Log;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.ApiException;
import io.swagger.client.api.ApiToolkit;
import io.swagger.client.model.ErrorInfo;

import org.xutils.common.task.AbsTask;
import org.xutils.x;

public abstract class CallbackTask<T> extends AbsTask<T> {

    private Callback<T> callback;

    /**
     * Set once this task has started a silent login, so a second expired-token answer goes to the
     * callback instead of logging in again without end.
     */
    private boolean loginRetried;

    public CallbackTask(Callback<T> callback) {
        this.callback = callback;
    }

    /**
     * Runs with the value returned by doBackground, which may be null.
     */
    @Override
    protected void onSuccess(T result) {
        callback.onSuccess(result);
    }

    /**
     * Errors are logged first, then passed to the callback unless they came from the callback
     * itself.
     */
    @Override
    protected void onError(Throwable ex, boolean isCallbackError) {
        Log.e("takevideo_presenter",ex.toString());
        ex.printStackTrace();
        // When isCallbackError is true the callback has already thrown, so calling it again is
        // skipped to avoid reporting its own failure back to it.
        if(!isCallbackError) {
            // ApiException carries an HTTP status, so its body is parsed into ErrorInfo; any other
            // Throwable is parsed from its message text.
            if (ex instanceof ApiException) {
                ErrorInfo errorInfo = ApiToolkit.deserializeErrorInfo((ApiException)ex);
                // Expired token: log in again and rerun this task
                if (((ApiException)ex).getCode() == 401 && errorInfo.getCode() == 402 && !loginRetried) {
                    loginRetried = true;
                    // The callback gets no onError here. LoginTask starts this same task again
                    // only if the login succeeds, so the callback sees the rerun's result instead.
                    x.task().start(new LoginTask(this));
                } else {
                    callback.onError(errorInfo);
                }
            } else {
                ErrorInfo errorInfo = ApiToolkit.deserializeErrorInfo(ex.getMessage());
                callback.onError(errorInfo);
            }
        }
    }

    /**
     * Called after both success and error, so cleanup placed in onFinished always runs.
     */
    @Override
    protected void onFinished() {
        callback.onFinished();
    }

    @Override
    protected void onStarted() {
        super.onStarted();
    }
}
