package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Counts the comments of a topic or video; the filtered form passes three more filters through.
 */
public interface CommentCountRepo {
    void loadCount(int id, Callback callback);
    void loadFilteredCount(int id, int filter1, int filter2, int filter3, Callback callback);
}
