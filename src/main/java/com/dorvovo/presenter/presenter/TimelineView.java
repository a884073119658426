/*
 * Player presenter that is told of timeline jumps and re-declares time updates.
 */
package com.dorvovo.presenter.presenter;

public interface TimelineView extends PlayerPresenter {

    void onTimelineJumped(int time);

    @Override
    void onTimeChanged(long time);
}
