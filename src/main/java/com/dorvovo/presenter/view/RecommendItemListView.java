package com.dorvovo.presenter.view;

import io.swagger.client.model.RecommendItem;

import java.util.List;

/**
 * Recommended items with three ways to deliver them: first load, appended results and a separate
 * recent set.
 */
public interface RecommendItemListView extends BaseView{
    void showRecommendItems(List<RecommendItem> items);
    void showMoreRecommendItems(List<RecommendItem> items);
    void showRecentRecommendItems(List<RecommendItem> items);
}
