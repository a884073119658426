/*
 * Receives ReplyMessage lists, either as a whole list through showList or appended through
 * appendList.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.ReplyMessage;

import java.util.List;

public interface ReplyMessageListView extends BaseView {
    void showList(List<ReplyMessage> data);
    void appendList(List<ReplyMessage> data);
}
