/*
 * Presenter interface told the video id that was shared.
 */
package com.dorvovo.presenter.presenter;

public interface ShareView extends BasePresenter {

    void onShared(int videoId);
}
