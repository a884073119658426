/*
 * Presenter interface told when a filter is applied to or cleared from a video id.
 */
package com.dorvovo.presenter.presenter;

public interface FilterView extends BasePresenter{

    void onFilterApplied(int videouId);

    void onFilterCleared(int videoId);
}
