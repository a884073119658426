/*
 * Supplies a UserUpdate holding the changes and receives the UpdateResponse through
 * showUpdateResult.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.UpdateResponse;
import io.swagger.client.model.UserUpdate;

public interface UserUpdateView extends BaseView{
    UserUpdate getUpdate();
    void showUpdateResult(UpdateResponse updateResponse);
}
