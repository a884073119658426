/*
 * Paged message source that starts a SystemMessageTask for each fetch, using the cursor state from
 * PagingBase.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.SystemMessageSource;
import com.dorvovo.presenter.common.Callback;

import java.util.ArrayList;

import org.xutils.x;

public class CommentsRepo extends PagingBase implements SystemMessageSource{
    @Override
    public void fetchMessages(int userId, Callback callback) {
        // A negative cursor means the previous reply was the last page, so an empty list and
        // onFinished are sent at once, with no request.
        if(cursor < 0){
          callback.onSuccess(new ArrayList());
          callback.onFinished();
        }else {
            x.task().start(new SystemMessageTask(this, callback, userId));
        }
    }
}
