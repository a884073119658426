/*
 * Receives a DeleteResponse either for one item, with its id, or for a clear-all.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.DeleteResponse;

public interface DeleteResultView extends BaseView{
    void showDeleted(DeleteResponse response, int id);
    void showCleared(DeleteResponse response);
}
