/*
 * Receives SystemMessage lists, either as a whole list through showMessages or appended through
 * appendMessages.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.SystemMessage;

import java.util.List;

public interface SystemMessageListView extends BaseView {
    void showMessages(List<SystemMessage> data);
    void appendMessages(List<SystemMessage> data);
}
