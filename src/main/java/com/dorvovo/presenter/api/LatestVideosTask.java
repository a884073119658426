/*
 * Fetches one page of the latest-video feed in the background, folds time-marker items into the
 * videos that follow them, and updates the owner model's paging state from the response headers.
 * The cursor it reads and the time fields it writes live on LatestVideoFeedModel, so each page
 * continues from the previous one.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ListItem;
import io.swagger.client.model.ResponseNext;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;
import com.dorvovo.presenter.utils.HeaderParser;

class LatestVideosTask extends CallbackTask<List<ListItem>> {
    final int count;
    final LatestVideoFeedModel owner;

    LatestVideosTask(LatestVideoFeedModel owner,
                     Callback<List<ListItem>> callback, int count) {
        super(callback);
        this.owner = owner;
        this.count = count;

    }

    @Override
    protected List<ListItem> doBackground() throws Throwable {
        List<Header> headerList = new ArrayList<Header>();
        List<ListItem> items = null;
        // A cursor of zero, as after reset, is sent as null; a positive cursor is sent as is.
        if (owner.cursor <= 0) {
            items = DefaultApi.getInstance().videosLastestGet(count, null, headerList);
        } else {
            items = DefaultApi.getInstance().videosLastestGet(count, owner.cursor, headerList);
        }

        List<ListItem> videos = new ArrayList<ListItem>();
        // Only video items with a video are returned; timedrop items are consumed. Example:
        // timedrop T, video flag 100, video flag 200 yields a union item carrying T, then a video
        // item timed at Date(200).
        for (ListItem item : items) {
            if (item.getItemType() == ListItem.ItemTypeEnum.timedrop) {
                owner.timedropTime = (item.getTimedrop());
                owner.lastVideoTime = item.getTimedrop();
            }
            if (item.getItemType() == ListItem.ItemTypeEnum.video && item.getVideo() != null) {
                // the first video after a timedrop carries that timedrop as a combined item
                if (owner.timedropTime != null) {
                    item.setItemType(ListItem.ItemTypeEnum.union);
                    item.setTimedrop(owner.timedropTime);
                    owner.timedropTime = null;
                } else {
                    item.setTimedrop(new Date(item.getVideo().getFlag()));
                }
                owner.lastVideoTime = new Date(item.getVideo().getFlag());
                videos.add(item);
            }
        }
        // The headers filled by the call are parsed into next-page info, which applyNext stores on
        // the model for the following request.
        ResponseNext next = HeaderParser.parse(headerList);
        owner.applyNext(next);
        return videos;
    }
}
