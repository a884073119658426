/*
 * Presenter interface told when notifications are cleared.
 */
package com.dorvovo.presenter.presenter;

public interface NotifyView extends BasePresenter {

    void onNotifyCleared();
}
