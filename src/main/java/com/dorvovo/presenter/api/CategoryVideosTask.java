/*
 * Fetches a page of a category's latest list items in the background and keeps only the videos, so
 * callers receive plain Video objects.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ListItem;
import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class CategoryVideosTask extends CallbackTask<List<Video>> {
    final int categoryId;
    final int pageSize;
    final int page;
    final CategoryVideosModel owner;

    CategoryVideosTask(CategoryVideosModel owner, Callback<List<Video>> callback, int categoryId, int pageSize, int page) {
        super(callback);
        this.owner = owner;
        this.categoryId = categoryId;
        this.pageSize = pageSize;
        this.page = page;

    }

    @Override
    protected List<Video> doBackground() throws Throwable {
        List<ListItem> items = DefaultApi.getInstance().categoriesCategoryIdVideosLastestGet(categoryId, pageSize, page);
        List<Video> videos = new ArrayList<Video>();
        // Items of any other type, and video items with no video attached, are dropped, so the
        // returned list can be shorter than pageSize or empty. Example: items of type video,
        // timedrop, video yield two videos.
        for (ListItem item : items) {
            if (item.getItemType() == ListItem.ItemTypeEnum.video && item.getVideo() != null) {
                videos.add(item.getVideo());
            }
        }
        return videos;
    }
}
