package com.dorvovo.presenter.view;

import io.swagger.client.model.UpdateResponse;

/**
 * Supplies the current and new name for a rename, and receives the result.
 */
public interface UpdateNameView extends BaseView {
    String getValue();
    String getName();
    String getNewName();
    void onUpdated(UpdateResponse response);
}
