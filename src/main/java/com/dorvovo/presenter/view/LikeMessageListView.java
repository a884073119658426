/*
 * Receives LikeMessage lists, either as a whole list or as items to append.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.LikeMessage;

import java.util.List;

public interface LikeMessageListView extends BaseView {
    void showList(List<LikeMessage> data);
    void appendList(List<LikeMessage> data);
}
