/*
 * Presenter interface asked to retry after an error.
 */
package com.dorvovo.presenter.presenter;

public interface ErrorView extends BasePresenter {

    void onRetry();
}
