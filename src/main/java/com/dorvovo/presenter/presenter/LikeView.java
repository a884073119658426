/*
 * Presenter interface given likeSize whenever the like state changes.
 */
package com.dorvovo.presenter.presenter;

public interface LikeView extends BasePresenter {

    void onLikeChanged(int likeSize);
}
