/*
 * Adds to BasePresenter one no-argument method, onRefreshed.
 */
package com.dorvovo.presenter.presenter;

public interface FlowInfoPresenter extends BasePresenter{

    void onRefreshed();
}
