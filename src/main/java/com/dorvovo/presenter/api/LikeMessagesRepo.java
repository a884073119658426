/*
 * Paged source of like messages that starts a LikeMessagesTask for each fetch while PagingBase
 * still holds a usable cursor.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.LikeMessagesContract;
import com.dorvovo.presenter.common.Callback;
import io.swagger.client.model.LikeMessage;

import java.util.ArrayList;

import org.xutils.x;

public class LikeMessagesRepo extends PagingBase implements LikeMessagesContract {
    @Override
    public void fetchLikeMessages(int userId, Callback callback) {
        // Once applyNext has set the cursor to -1, this answers with an empty list and onFinished
        // without contacting the server.
        if(cursor < 0 ){
            callback.onSuccess(new ArrayList<LikeMessage>());
            callback.onFinished();
        }
        else {
            x.task().start(new LikeMessagesTask(this, callback, userId));
        }
    }
}
