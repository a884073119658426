/*
 * Supplies SNS account data through getSnsLogin and receives the UpdateResponse through
 * showResult.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.SnsUserRegLogin;
import io.swagger.client.model.UpdateResponse;

public interface UpdateSnsView extends BaseView{
    void showResult(UpdateResponse updateResponse);
    SnsUserRegLogin getSnsLogin();
}
