/*
 * Contract for loading one user by id through an untyped Callback.
 */
package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads one user.
 */
public interface UserRepo {
    void load(int userId, Callback callback);
}
