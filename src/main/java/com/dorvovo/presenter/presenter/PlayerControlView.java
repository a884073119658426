/*
 * Player presenter that also receives each new play state as an int.
 */
package com.dorvovo.presenter.presenter;

public interface PlayerControlView extends PlayerPresenter {

    void onPlayStateChanged(int state);
}
