package com.dorvovo.presenter.presenter;

public interface NicknameView extends BasePresenter {

    void onNicknameChanged(String newName);
}
