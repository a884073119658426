/*
 * Login form that supplies phone and password and receives the resulting LoginResp.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.LoginResp;

public interface LoginRespView extends BaseView{
    String getPhone();
    String getPassword();
    void showLogin(LoginResp loginResp);
}
