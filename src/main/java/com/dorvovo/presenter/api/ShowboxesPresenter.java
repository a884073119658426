/*
 * Presenter for the paged showbox list. onCommentPosted loads a page normally and onCommentCleared
 * loads it with the refresh flag set, both from pageIndex with pageSize items. onSuccess replaces
 * the list when pageIndex is 0 and appends otherwise, then advances pageIndex by the number
 * received. Errors toast and hide progress, and after destroy nothing reaches the view.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.CommentView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Showbox;

import java.util.List;

public class ShowboxesPresenter extends PageState implements Callback<List<Showbox>>, CommentView {
    private com.dorvovo.presenter.view.ShowboxListView view;
    private com.dorvovo.presenter.callback.ShowboxesSource model;

    public ShowboxesPresenter(com.dorvovo.presenter.view.ShowboxListView view) {
        this.view = view;
        model = new ShowboxesModel();
    }

    @Override
    public void onFinished() {
        if (view != null) {
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(List<Showbox> showboxes) {
        if (view != null) {
            if (pageIndex == 0) {
                view.showShowboxes(showboxes);
            } else {
                view.showMoreShowboxes(showboxes);
            }
            // An empty page leaves pageIndex unchanged, so the next load asks for the same offset.
            pageIndex += showboxes.size();
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    @Override
    public void onCommentPosted() {
        if (view != null) {
            model.loadShowboxes(pageSize, pageIndex, false, this);
        }
    }

    @Override
    public void onCommentCleared() {
        if (view != null) {
            // pageIndex is not reset here, so the refreshed request still starts from the current
            // offset.
            model.loadShowboxes(pageSize, pageIndex, true, this);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
