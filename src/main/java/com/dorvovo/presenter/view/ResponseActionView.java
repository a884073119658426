/*
 * Receives comment create and delete results, each paired with the list position of the affected
 * item.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;

public interface ResponseActionView extends BaseView{
    void onCommentCreated(CreateResponse response, int position);
    void onCommentDeleted(DeleteResponse response, int position);
}
