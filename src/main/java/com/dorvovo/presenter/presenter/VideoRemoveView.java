/*
 * Presenter interface told the video id that was removed.
 */
package com.dorvovo.presenter.presenter;

public interface VideoRemoveView extends BasePresenter {

    void onRemoved(int videoId);
}
