package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Adds and removes a category of interest for a user.
 */
public interface InterestCategoryContract {
    /**
     * Remove undoes add for the same user and category.
     */
    void addInterestCategory(int userId, int categoryId, Callback callback);
    void removeInterestCategory(int userId, int categoryId, Callback callback);
}
