/*
 * Receives the user's UserRecommendTagStatus to display through showStatus.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.UserRecommendTagStatus;

public interface UserTagStatusView extends BaseView{
    void showStatus(UserRecommendTagStatus userTagStatus);
}
