package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.IndexPageModel;
import com.dorvovo.presenter.common.Callback;

import org.xutils.x;

/**
 * Index page model; the list-handling behaviour comes from PagingBase.
 */
public class IndexPageLoader extends PagingBase implements IndexPageModel {
    @Override
    public void loadIndexPage(int loggedUserId, Callback callback){
        // Starts an xUtils background task that reports the index segments to the callback.
        x.task().start(new IndexPageTask(this, callback, loggedUserId));
    }
}
