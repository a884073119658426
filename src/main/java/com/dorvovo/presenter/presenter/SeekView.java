/*
 * Presenter interface told a seek target as progress out of max.
 */
package com.dorvovo.presenter.presenter;

public interface SeekView extends BasePresenter{

    void onSeekTo(int progress, int max);
}
