package com.dorvovo.presenter.presenter;

public interface DownloadView extends BasePresenter {

    void onDownloadStarted(int id);

    void onDownloadProgress(int id);
}
