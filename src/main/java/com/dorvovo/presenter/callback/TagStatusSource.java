package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads the recommend-tag status of a user.
 */
public interface TagStatusSource {
    void fetchTagStatus(int userId, Callback callback);
}
