/*
 * Drives a paged list of items in a ListItemView, loading each page through a CommentLoader with
 * this presenter as the callback. The first page, when pageIndex is 0, replaces the list, and
 * later pages are appended. After each page, pageIndex is taken from the loader's total.
 * setPageIndex and the deprecated onTimeChanged write the index both here and, through
 * setTimestamp, into the loader.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.ListItem;

import java.util.List;

import com.dorvovo.presenter.callback.ListItemModelApi;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.PlaybackModeView;
import com.dorvovo.presenter.view.ListItemView;

public class DelayVideosPresenter extends PageState implements Callback<List<ListItem>>,
        PlaybackModeView{
    private ListItemView view;
    private ListItemModelApi model;

    public DelayVideosPresenter(ListItemView view) {
        this.view = view;
        model = new CommentLoader();
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if (view != null) {
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(List<ListItem> data) {
        if (view != null) {
            if (pageIndex == 0) {
                view.showList(data);
            } else {
                view.appendList(data);
            }
            // pageIndex takes the loader's total, not the number of rows in this page. Any nonzero
            // total therefore makes the next result append instead of replace, while a total of 0
            // keeps the next result replacing the list.
            pageIndex = model.getTotal();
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
    public void onPlaybackStateChanged(int userId) {
        model.loadPage(userId, this);
    }

    @Override
    public void onBufferProgress(int userId, int pageSize) {
        model.setCount(pageSize);
        model.loadPage(userId, this);
    }

    @Override
    public void setPageIndex(int pageIndex) {
        // The cast relies on the model being the CommentLoader created in the constructor, since
        // the field is never reassigned.
        this.pageIndex = pageIndex;
        ((CommentLoader)model)
                .setTimestamp(pageIndex);
    }

    @Deprecated
    @Override
    public void onTimeChanged(long position) {
        this.pageIndex = (int) position;
        ((CommentLoader)model)
                .setTimestamp(this.pageIndex);
    }

    @Override
    public int getPageCount() {
        return model.getPages();
    }
}
