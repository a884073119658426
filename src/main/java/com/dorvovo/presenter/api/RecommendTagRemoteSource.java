/*
 * Starts tag-loading tasks: RecommendTagsTask for a user's tags and SelectedTagsTask for a given
 * list of ids. Each passes the caller's callback on.
 */
package com.dorvovo.presenter.api;

import java.util.List;

import org.xutils.x;

import com.dorvovo.presenter.callback.RecommendTagSource;
import com.dorvovo.presenter.common.Callback;

public class RecommendTagRemoteSource implements RecommendTagSource {
    @Override
    public void fetchRecommendTags(int userId, Callback callback) {
        x.task().start(new RecommendTagsTask(this, callback, userId));
    }

    @Override
    public void fetchSelectedTags(List<Integer> tags, Callback callback) {
        x.task().start(new SelectedTagsTask(this, callback, tags));
    }
}
