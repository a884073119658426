/*
 * Receives a RecommendTag list together with an int status value.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.RecommendTag;

import java.util.List;

public interface RecommendTagListView extends BaseView{
    void showTags(List<RecommendTag> tags, int status);
}
