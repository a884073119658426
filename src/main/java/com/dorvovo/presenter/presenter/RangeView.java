/*
 * Presenter interface told when a range starts and when its bounds change.
 */
package com.dorvovo.presenter.presenter;

public interface RangeView extends BasePresenter{

    void onRangeStarted(int start);

    void onRangeChanged(int lowerBound, int upperBound);
}
