package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.CreateResponse;

/**
 * Loads a CreateResponse for the given key.
 */
public interface CreateResponseCallback {

    void load(String key, Callback<CreateResponse> callback);
}
