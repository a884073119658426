/*
 * Fetches recommend tags for given ids by joining them into one string and passing it as the
 * second argument of recommendTagsGet, with null in place of a user id.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.RecommendTag;

import java.util.List;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class SelectedTagsTask extends CallbackTask<List<RecommendTag>> {

    final RecommendTagRemoteSource source;
    final List tagIds;

    SelectedTagsTask(RecommendTagRemoteSource source, Callback callback, List tagIds) {
        super(callback);
        this.source = source;
        this.tagIds = tagIds;
    }

    @Override
    protected List<RecommendTag> doBackground()
            throws Throwable {
       String selectTags = convertTags();
       return DefaultApi.getInstance().recommendTagsGet(null, selectTags, true, null, "isSelected");
    }

    /** Joins the tag ids into a comma-separated string. */
    private String convertTags() {
        StringBuilder ids = new StringBuilder();
        if(tagIds != null){
            for(Integer id : (List<Integer>) tagIds){
                ids.append(id);
                ids.append(",");
            }
        }

        // Every id is followed by a comma, so the last comma is dropped: [4, 9, 12] becomes
        // "4,9,12". A null or empty list gives an empty string.
        if(ids.length() > 0 && ids.charAt(ids.length() - 1) == ','){
            ids.delete(ids.length() - 1, ids.length());
        }

        return ids.toString();
    }
}
