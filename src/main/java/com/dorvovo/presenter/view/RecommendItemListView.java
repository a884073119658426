/*
 * Receives RecommendItem lists in three ways: a full list, appended items, and latest items
 * through showLatestItems.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.RecommendItem;

import java.util.List;

public interface RecommendItemListView extends BaseView{
    void showItems(List<RecommendItem> items);
    void appendItems(List<RecommendItem> items);
    void showLatestItems(List<RecommendItem> items);
}
