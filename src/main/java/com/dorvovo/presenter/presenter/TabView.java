/*
 * Presenter interface told the video id of a selected tab.
 */
package com.dorvovo.presenter.presenter;

public interface TabView extends BasePresenter{

    void onTabSelected(int videoId);
}
