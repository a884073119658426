/*
 * Presenter interface told the video id that was reported.
 */
package com.dorvovo.presenter.presenter;

public interface ReportView extends BasePresenter{

    void onReported(int videoId);
}
