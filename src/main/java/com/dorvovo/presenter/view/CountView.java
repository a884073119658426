/*
 * Receives a single CountResponse to display through showCount.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.CountResponse;

public interface CountView extends BaseView{
    void showCount(CountResponse countResponse);
}
