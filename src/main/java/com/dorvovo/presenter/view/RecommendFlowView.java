/*
 * Receives the RecommendFlowLastInfo to display through showLastInfo.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.RecommendFlowLastInfo;

public interface RecommendFlowView extends BaseView{
    void showLastInfo(RecommendFlowLastInfo info);
}
