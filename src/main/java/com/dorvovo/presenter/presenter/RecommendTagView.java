/*
 * Presenter interface told which tag ids loaded for a list, and when a recommended tag is inserted
 * for a video.
 */
package com.dorvovo.presenter.presenter;

import io.swagger.client.model.RecommendTagForInsert;

import java.util.List;

public interface RecommendTagView extends BasePresenter {
    void onTagsLoaded(int listId, List<Integer> tagIds);

    void onTagInserted(int videoId, RecommendTagForInsert recommendTagForInsert);
}
