/*
 * Drives a ListItemView over a user's recent videos. Playback events load the next page, and
 * buffer events first set the model's count to the page size they carry. The first page, when
 * pageIndex is 0, replaces the list and later pages append. After each page, pageIndex is taken
 * from the model's total. setPageIndex and onTimeChanged write the index here and, through
 * setTimestamp, into the model, and getPageCount reports the model's page count.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.ListItem;

import java.util.List;

import com.dorvovo.presenter.callback.RecentVideosModelApi;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.BufferingView;
import com.dorvovo.presenter.view.ListItemView;

public class RecentVideosPresenter extends PageState implements Callback<List<ListItem>>,
        BufferingView{
    private ListItemView view;
    private RecentVideosModelApi model;

    public RecentVideosPresenter(ListItemView view) {
        this.view = view;
        model = new RecentVideosModel();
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
            // Example: a total of 35 sets pageIndex to 35, so the next result appends; a total of
            // 0 keeps it at 0, so the next result replaces the list again.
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
        model.loadVideos(userId, this);
    }

    @Override
    public void onBufferProgress(int userId, int pageSize) {
        model.setCount(pageSize);
        model.loadVideos(userId, this);
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        ((RecentVideosModel) model).setTimestamp(pageIndex);
    }

    @Deprecated
    @Override
    public void onTimeChanged(long position) {
        setPageIndex((int)position);
    }

    @Override
    public int getPageCount() {
        return model.getPages();
    }
}
