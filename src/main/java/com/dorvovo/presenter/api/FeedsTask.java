/*
 * Requests one page of a user's feed and keeps only the video rows that actually carry a video,
 * returning those videos. The response headers are parsed into paging info, which is applied to
 * the model before the list is returned.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ListItem;
import io.swagger.client.model.ResponseNext;
import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;
import com.dorvovo.presenter.utils.HeaderParser;

class FeedsTask extends CallbackTask<List<Video>> {

    final FeedsModel model;
    final int userId;
    final int limit;

    FeedsTask(FeedsModel model, Callback callback, int userId, int limit) {
        super(callback);
        this.model = model;
        this.userId = userId;
        this.limit = limit;
    }

    @Override
    protected List<Video> doBackground() throws Throwable {
        ArrayList<Header> headers = new ArrayList<>();
        List<ListItem> items = DefaultApi.getInstance().usersUserIdFeedsGet(
                userId, model.cursor <= 0 ? null:model.cursor, limit, headers);
        List<Video> data = new ArrayList<>();
        for (ListItem item : items) {
            if (item.getItemType().equals(ListItem.ItemTypeEnum.video)
                    && item.getVideo() != null) {
                data.add(item.getVideo());
            }
        }
        ResponseNext nextInfo = HeaderParser.parse(headers);
        model.applyNext(nextInfo);
        return data;
    }
}
