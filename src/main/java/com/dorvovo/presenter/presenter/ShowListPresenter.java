/*
 * Adds to BasePresenter one method, onNicknameChanged, taking a String.
 */
package com.dorvovo.presenter.presenter;

public interface ShowListPresenter extends BasePresenter {

    void onNicknameChanged(String newName);
}
