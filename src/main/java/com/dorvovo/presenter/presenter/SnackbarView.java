/*
 * Presenter interface told when a snackbar is shown.
 */
package com.dorvovo.presenter.presenter;

public interface SnackbarView extends BasePresenter {

    void onSnackbarShown();
}
