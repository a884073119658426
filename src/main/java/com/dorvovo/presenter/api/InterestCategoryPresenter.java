/*
 * Presenter that turns filter toggles into add or remove requests for the logged-in user's
 * interest categories. Each request gets a fresh callback holding the category id, so replies to
 * overlapping requests still name the right category.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.InterestCategoryContract;
import com.dorvovo.presenter.presenter.FilterView;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.view.DeleteCreateView;

public class InterestCategoryPresenter implements FilterView {
    /**
     * Package-private so AddCategoryCallback and DeleteCategoryCallback can reach the view. It is
     * null after destroy(), which makes those callbacks do nothing.
     */
    DeleteCreateView view;
    private InterestCategoryContract repo;
    public InterestCategoryPresenter(DeleteCreateView view){
        this.view = view;
        repo = new InterestCategoryRepo();
    }
    @Override
    public void onFilterApplied(int categoryId) {
        repo.addInterestCategory(LoginSession.getInstance().getUserId(),
                categoryId, new AddCategoryCallback(this, categoryId));

    }

    @Override
    public void onFilterCleared(int categoryId) {
        repo.removeInterestCategory(LoginSession.getInstance().getUserId(),
                categoryId, new DeleteCategoryCallback(this, categoryId));
    }

    @Override
    public void destroy() {
        view = null;
    }
}
