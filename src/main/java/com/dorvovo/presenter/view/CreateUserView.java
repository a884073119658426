package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateUserResponse;

import java.util.Date;

/**
 * Registration form; the presenter reads the input through these getters and gets the result
 * through showResult.
 */
public interface CreateUserView extends BaseView{
    String getPhoneNumber();

    String getCode();

    String getNickname();

    String getPassword();

    int getGender();

    Date getBirthday();

    int getAvatarId();

    void showResult(CreateUserResponse createUserResponse);
}
