/*
 * Presenter interface told when a pull gesture is released.
 */
package com.dorvovo.presenter.presenter;

public interface PullView extends BasePresenter{

    void onPullReleased();
}
