/*
 * Presenter interface told of one deleted item id or a list of deleted video ids.
 */
package com.dorvovo.presenter.presenter;

import java.util.List;

public interface VideoIdListView extends BasePresenter {

    void onItemDeleted(int itemId);

    void onItemsDeleted(List<Integer> videoIds);
}
