/*
 * Presenter interface told the last visible item position after scrolling.
 */
package com.dorvovo.presenter.presenter;

public interface ScrollView extends BasePresenter {

    void onScrolled(int lastVisibleItemPosition);
}
