/*
 * Presenter interface notified with an id when its collected state changes.
 */
package com.dorvovo.presenter.presenter;

public interface CollectView extends BasePresenter{

    void onCollectChanged(int id);
}
