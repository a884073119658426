package com.dorvovo.presenter.presenter;

import io.swagger.client.model.UserUpdate;

/**
 * Adds to BasePresenter two methods: one taking a UserUpdate, one without arguments.
 */
public interface UserUpdatePresenter extends BasePresenter{

    void onProfileUpdated(UserUpdate profile);

    void onProfileRefreshed();
}
