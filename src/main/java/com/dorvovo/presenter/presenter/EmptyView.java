/*
 * Presenter interface told when the empty state is shown.
 */
package com.dorvovo.presenter.presenter;

public interface EmptyView extends BasePresenter {

    void onEmptyShown();
}
