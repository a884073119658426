/*
 * Receives a single DeleteResponse through showDelete, with no extra context.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.DeleteResponse;

public interface DeleteResponseView extends BaseView{
    void showDelete(DeleteResponse response);
}
