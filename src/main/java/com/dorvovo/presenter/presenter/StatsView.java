/*
 * Player presenter that is also told when stats update.
 */
package com.dorvovo.presenter.presenter;

public interface StatsView extends PlayerPresenter {

    void onStatsUpdated();
}
