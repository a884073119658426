package com.dorvovo.presenter.presenter;

public interface PlayToggleView extends PlayerPresenter {

    /**
     * Player paused or resumed
     * @param state paused or resumed
     */
    void onPlayToggled(int state);
}
