/*
 * Presenter interface told when messages are marked read.
 */
package com.dorvovo.presenter.presenter;

public interface MessageView extends BasePresenter {

    void onMessagesRead();
}
