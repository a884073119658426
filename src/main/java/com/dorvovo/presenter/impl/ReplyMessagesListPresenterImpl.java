/*
 * Presenter for a user's paged reply messages. It acts as its own repo callback: onPageSelected
 * asks ReplyMessagesRepo for messages, and onSuccess sends them to the view. pageIndex, inherited
 * from PageState, counts the items received so far and decides between replacing and appending the
 * list.
 */
package com.dorvovo.presenter.impl;

import android.widget.Toast;

import com.dorvovo.presenter.api.ReplyMessagesRepo;
import com.dorvovo.presenter.callback.ReplyMessagesContract;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.PageView;
import com.dorvovo.presenter.view.ReplyMessageListView;
import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.ReplyMessage;

import java.util.List;

public class ReplyMessagesListPresenterImpl extends com.dorvovo.presenter.common.PageState implements Callback<List<ReplyMessage>>, PageView {
    private ReplyMessagesContract repo;
    private ReplyMessageListView view;
    public ReplyMessagesListPresenterImpl(ReplyMessageListView view){
        this.view = view;
        this.repo = new ReplyMessagesRepo();
    }
    @Override
    public void onFinished() {
        if(view != null){
            view.showEmptyView();
        }
    }


    @Override
    public void onSuccess(List<ReplyMessage> response) {
        if(view != null){
            // An index of 0 means this is the first result, so it replaces the list.
            if (pageIndex == 0) {
                view.showList(response);
            } else {
                view.appendList(response);
            }
            // Advances by the items received: 0, then 20 after a 20-item page, so the next result
            // is appended.
            pageIndex = pageIndex + response.size();
        }
    }

    @Override
    public void onError(ErrorInfo error){
        if(view != null){
            Toast.makeText(view.getContext(), error.getErrorMsg(),
                    Toast.LENGTH_SHORT).show();
            view.hideProgress();

        }
    }

    @Override
    public void onPageSelected(int userId) {
        if(view != null){
            repo.fetchReplyMessages(userId, this);
        }
    }

    @Override
    public void destroy() {
        // With view null, all later callbacks do nothing; the repo is left untouched.
        view = null;
    }
    @Override
    public void setPageIndex(int index){
        pageIndex = index;
        // Index 0 also sets the repo timestamp to 0; other indices leave it as it is.
        if(pageIndex == 0 && repo != null){
            repo.setTimestamp(0);
        }
    }
}
