package com.dorvovo.presenter.api;

import io.swagger.client.model.ListItem;

import java.util.ArrayList;

import org.xutils.x;

import com.dorvovo.presenter.callback.ListItemModelApi;
import com.dorvovo.presenter.common.Callback;

/**
 * Comment loader with paging from PagingBase and a pending title.
 */
public class CommentLoader extends PagingBase
        implements ListItemModelApi {

    String pendingTitle = null;

    @Override
    public void loadPage(int userId, Callback callback) {
        // A skip of -1 stops further loads: an empty list is reported at once.
        if (skip != -1) {
            x.task().start(new DelayVideosTask(this, callback,userId));
        } else {
            callback.onSuccess(new ArrayList<ListItem>());
            callback.onFinished();
        }
    }
}
