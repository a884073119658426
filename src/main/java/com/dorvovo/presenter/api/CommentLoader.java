package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.CommentRepo;
import com.dorvovo.presenter.common.Callback;

/**
 * Comment loader with paging from PagingBase and a cursor string.
 */
public class CommentLoader extends PagingBase
        implements CommentRepo {

    String nextCursor = null;

    @Override
    public void load(int position, Callback callback) {
        // A skip of -1 stops further loads.
        if (skip != -1) {
            x.task().start(new DelayVideosTask(this, callback,position));
        }
    }
}
