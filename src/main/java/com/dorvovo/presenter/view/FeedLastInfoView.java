/*
 * Receives the FeedLastInfo that FeedLastInfoPresenter loads for the session's user.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.FeedLastInfo;

public interface FeedLastInfoView extends BaseView{
    void showFeedLastInfo(FeedLastInfo feedLastInfo);
}
