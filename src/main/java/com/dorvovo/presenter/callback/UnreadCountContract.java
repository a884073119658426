package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads the unread message counts of a user.
 */
public interface UnreadCountContract {
    /**
     * The callback receives all of the user's unread counts together.
     */
    void fetchUnreadCount(int userId, Callback callback);
}
