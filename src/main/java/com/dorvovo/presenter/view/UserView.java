/*
 * Receives a single User to display through showUser.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.User;

public interface UserView extends BaseView{
    void showUser(User user);
}
