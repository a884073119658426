/*
 * Adds to BasePresenter two methods, each taking an int id.
 */
package com.dorvovo.presenter.presenter;

public interface FollowPresenter extends BasePresenter {

    void onDownloadStarted(int id);

    void onDownloadProgress(int id);
}
