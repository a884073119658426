package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads the status of one tag.
 */
public interface TagStatusSource {

    void load(int tagId, Callback callback);
}
