package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateUserResponse;

import java.util.Date;

/**
 * Registration form; the presenter reads the input through these getters and gets the result
 * through onUserCreated.
 */
public interface CreateUserView extends BaseView{
    String getName();
    String getAccount();
    String getPassword();
    String getConfirmPassword();
    int getGender();
    int getAge();
    Date getBirthday();
    void onUserCreated(CreateUserResponse createUserResponse);
}
