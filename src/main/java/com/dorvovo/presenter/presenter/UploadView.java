/*
 * Presenter interface told when an upload finishes.
 */
package com.dorvovo.presenter.presenter;

public interface UploadView extends BasePresenter{
    void onUploadFinished();
}
