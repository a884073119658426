package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads one page of the shows of a subcategory.
 */
public interface ShowRepo {
    void loadShows(int subCategoryId, int page, int pageSize, Callback callback);
}
