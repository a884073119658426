/*
 * Supplies SNS login data through getSnsLogin and receives the LoginResp through showResult.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.LoginResp;
import io.swagger.client.model.SnsUserRegLogin;

public interface LoginView extends BaseView{
    void showResult(LoginResp loginResp);
    SnsUserRegLogin getSnsLogin();
}
