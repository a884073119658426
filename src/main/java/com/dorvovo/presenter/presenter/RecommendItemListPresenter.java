package com.dorvovo.presenter.presenter;

/**
 * Adds to BasePresenter count reset, increment and decrement methods; reset is deprecated.
 */
public interface RecommendItemListPresenter extends BasePresenter{

    @Deprecated
    void onCountReset(int newCount);

    void onCountIncremented(int index);

    void onCountDecremented(int index);
}
