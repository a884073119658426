/*
 * Presenter interface told when the loading indicator is hidden.
 */
package com.dorvovo.presenter.presenter;

public interface LoadingView extends BasePresenter {

    void onLoadingHidden();
}
