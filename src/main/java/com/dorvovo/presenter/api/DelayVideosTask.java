/*
 * Fetches one page of a user's delay-video list and reshapes it for display. Title rows are not
 * returned. Each title is held in the loader's pendingTitle and folded into the next video row,
 * which becomes a union item. Because pendingTitle lives on the loader, a title at the end of one
 * page merges into the first video of the next page. The response headers then update the loader's
 * paging state and total.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.ApiToolkit;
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

class DelayVideosTask extends CallbackTask<List<ListItem>> {

    final CommentLoader model;
    final int userId;

    DelayVideosTask(CommentLoader model, Callback callback, int userId) {
        super(callback);
        this.model = model;
        this.userId = userId;
    }

    @Override
    protected List<ListItem> doBackground() throws Throwable {
        ArrayList<Header> headers = new ArrayList<>();
        List<ListItem> items = DefaultApi.getInstance().usersUserIdDelayVideosGet(
                userId, model.skip == 0 ? null:model.skip, model.limit, "show", null, headers);
        List<ListItem> data = new ArrayList<>();
        for (ListItem item : items) {
            if (item.getItemType() == ListItem.ItemTypeEnum.title) {
                model.pendingTitle = item.getTitle();
            }
            if (item.getItemType() == ListItem.ItemTypeEnum.video &&
                    item.getVideo() != null) {
                if (model.pendingTitle != null) {
                    item.setItemType(ListItem.ItemTypeEnum.union);
                    item.setTitle(model.pendingTitle);
                    model.pendingTitle = null;
                } else {
                    // A video with no pending title gets a timedrop built from its flag, which is
                    // read as epoch milliseconds by the Date constructor.
                    item.setTimedrop(new Date(item.getVideo().getFlag()));
                }
                data.add(item);
            }
        }
        ResponseNext nextInfo = HeaderParser.parse(headers);
        model.applyNext(nextInfo);
        // The list's size comes with the last page too, where there is no next page to parse.
        String total = ApiToolkit.getHeaderValue("total", headers);
        if (total != null) {
            model.total = Integer.parseInt(total);
        }
        return data;
    }
}
