/*
 * Receives the MessageUnreadCountInfo to display through showCount.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.MessageUnreadCountInfo;

public interface MessageCountView extends BaseView{
    void showCount(MessageUnreadCountInfo countInfo);
}
