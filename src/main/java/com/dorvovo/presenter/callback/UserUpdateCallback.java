/*
 * Sends a UserUpdate and reports the outcome to the callback.
 */
package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.UserUpdate;

public interface UserUpdateCallback {

    void update(UserUpdate data, Callback onLoadFinish);
}
