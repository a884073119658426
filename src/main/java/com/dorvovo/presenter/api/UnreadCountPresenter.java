/*
 * Presenter that loads the unread message count. A progress change with a user id starts a fetch
 * through the repo, and the returned count goes to the view's showCount. destroy() nulls the view,
 * and the trigger and every callback check it first.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.UnreadCountContract;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.ProgressView;
import com.dorvovo.presenter.view.MessageCountView;
import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.MessageUnreadCountInfo;

public class UnreadCountPresenter implements Callback<MessageUnreadCountInfo>, ProgressView {
    private UnreadCountContract repo;
    private MessageCountView view;
    public UnreadCountPresenter(MessageCountView view){
        this.view = view;
        repo = new UnreadCountRepo();
    }

    @Override
    public void onProgressChanged(int userId) {
        if(view != null) {
            repo.fetchUnreadCount(userId, this);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if(view != null){
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(MessageUnreadCountInfo response) {
        if(view != null){
            view.showCount(response);
        }
    }
    /**
     * Errors show no toast; only the progress indicator is hidden.
     */
    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            view.hideProgress();
        }
    }
}
