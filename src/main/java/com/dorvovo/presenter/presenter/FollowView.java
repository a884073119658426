/*
 * Presenter interface told the user id whose follow state changed.
 */
package com.dorvovo.presenter.presenter;

public interface FollowView extends BasePresenter{

    void onFollowChanged(int userId);
}
