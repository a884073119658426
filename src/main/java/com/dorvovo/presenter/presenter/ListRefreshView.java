/*
 * Presenter interface told when its list has been refreshed.
 */
package com.dorvovo.presenter.presenter;

public interface ListRefreshView extends BasePresenter{

    void onListRefreshed();
}
