/*
 * Fetches one page of a user's recent videos at the model's skip and limit, and merges title rows
 * into the videos that follow them. A title row is stored in the model's lastTitle. The next video
 * row takes that title, becomes a union item and clears lastTitle. A video with no pending title
 * instead gets a timedrop from its flag. Because lastTitle lives on the model, a title can carry
 * over to the next page. Paging info from the headers is applied afterwards.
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

class RecentVideosTask extends CallbackTask<List<ListItem>> {

    final int userId;
    final RecentVideosModel model;

    RecentVideosTask(RecentVideosModel model, Callback callback, int userId) {
        super(callback);
        this.model = model;
        this.userId = userId;
    }

    @Override
    protected List<ListItem> doBackground() throws Throwable {
        ArrayList<Header> headers = new ArrayList<>();
        List<ListItem> items = DefaultApi.getInstance().usersUserIdRecentVideosGet(
                userId, model.skip, model.limit, "show", null, headers);
        List<ListItem> data = new ArrayList<>();
        for (ListItem item : items) {
            if (item.getItemType() == ListItem.ItemTypeEnum.title) {
                model.lastTitle = item.getTitle();
            }
            if (item.getItemType() == ListItem.ItemTypeEnum.video &&
                    item.getVideo() != null) {
                if (model.lastTitle != null) {
                    item.setItemType(ListItem.ItemTypeEnum.union);
                    item.setTitle(model.lastTitle);
                    model.lastTitle = null;
                } else {
                    item.setTimedrop(new Date(item.getVideo().getFlag()));
                }
                data.add(item);
            }
        }
        ResponseNext nextInfo = HeaderParser.parse(headers);
        model.applyNext(nextInfo);
        return data;
    }
}
