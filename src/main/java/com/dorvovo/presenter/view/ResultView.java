/*
 * Receives like and unlike results as CreateResponse and DeleteResponse, each with the int like
 * type used.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;

public interface ResultView extends BaseView{
    void showLiked(CreateResponse response, int likeType);
    void showUnliked(DeleteResponse response, int likeType);
}
