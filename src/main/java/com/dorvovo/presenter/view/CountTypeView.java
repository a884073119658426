/*
 * Receives a CountResponse together with the TypeEnum it belongs to.
 */
package com.dorvovo.presenter.view;

import com.dorvovo.presenter.utils.TypeEnum;

import io.swagger.client.model.CountResponse;

public interface CountTypeView extends BaseView{
    void showCount(CountResponse response, TypeEnum typeEnum);
}
