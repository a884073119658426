/*
 * Presenter interface given a videoIds value when the sort changes.
 */
package com.dorvovo.presenter.presenter;

public interface SortView extends BasePresenter {

    void onSortChanged(int videoIds);
}
