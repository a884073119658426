/*
 * Presenter interface told when history is cleared.
 */
package com.dorvovo.presenter.presenter;

public interface HistoryView extends BasePresenter {

    void onHistoryCleared();
}
