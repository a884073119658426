/*
 * Likes or unlikes a topic for the logged-in user, reading the user id from LoginSession when the
 * call is made. Each request gets its own callback object holding the position, so overlapping
 * requests keep their own positions. The view field has package visibility so that those callbacks
 * can read it.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.TopicLikeRepo;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.ResultPresenter;
import com.dorvovo.presenter.view.ResultView;

public class TopicLikePresenter implements ResultPresenter {
    ResultView view;
    private TopicLikeRepo executor;

    public TopicLikePresenter(ResultView view) {
        this.view = view;
        executor = new TopicLikeExecutor();
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onTagAdded(int position) {
        if (null != view) {
            executor.like(LoginSession.getInstance().getUserId(), position, new LikeCallback2(this, position));
        }
    }

    @Override
    public void onTagRemoved(int position) {
        if (null != view) {
            executor.unlike(LoginSession.getInstance().getUserId(), position, new UnlikeCallback2(this, position));
        }
    }
}
