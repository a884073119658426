package com.dorvovo.presenter.presenter;

public interface AlbumView extends BasePresenter {

    void onReload();
}
