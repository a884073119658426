package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Ends the server session of the logged-in user.
 */
public interface LogoutContract {
    /**
     * Takes no user id; the logged-in user's session ends.
     */
    void logout(Callback callback);
}
