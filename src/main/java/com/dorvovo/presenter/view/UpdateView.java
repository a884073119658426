package com.dorvovo.presenter.view;

import io.swagger.client.model.UpdateResponse;

/**
 * Supplies the value, name and description for an update, and receives the result.
 */
public interface UpdateView extends BaseView{
    String getValue();
    String getName();
    String getDescription();
    void onUpdated(UpdateResponse response);

}
