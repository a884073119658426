/*
 * Presenter interface told the video id of the page selected.
 */
package com.dorvovo.presenter.presenter;

public interface PageView extends BasePresenter{

    void onPageSelected(int videoId);
}
