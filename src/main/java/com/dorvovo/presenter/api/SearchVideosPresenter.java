/*
 * Presenter for a paged video search through SearchVideosModel. onAvatarChanged issues a request
 * with a new header list. onSuccess picks between a full replace with a total count and an append,
 * based on whether pageIndex is still 0. pageIndex then grows by the number of videos received.
 * Toasts report errors and hide progress, and after destroy every callback and new request is
 * skipped.
 */
package com.dorvovo.presenter.api;

import android.text.TextUtils;
import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.AvatarView;

import io.swagger.client.api.ApiToolkit;
import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class SearchVideosPresenter extends PageState implements Callback<List<Video>>, AvatarView {
    private com.dorvovo.presenter.view.VideoPageView view;
    private com.dorvovo.presenter.callback.TagSource model;
    /**
     * Filled by the request; the first page's total is read from it.
     */
    private List<Header> headers;

    public SearchVideosPresenter(com.dorvovo.presenter.view.VideoPageView view) {
        pageSize = 20;
        this.view = view;
        model = new SearchVideosModel();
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
    public void onSuccess(List<Video> videos) {
        if (view != null) {
            // Only a first page shows the total; later pages are simply appended.
            if (pageIndex == 0) {
                String st = ApiToolkit.getHeaderValue("total", headers);
                int total = 0;
                // An absent, empty or unparsable header falls back to 0; "120" yields 120.
                if (!TextUtils.isEmpty(st)) {
                    try {
                        total = Integer.valueOf(st);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                view.showVideos(videos, total);
            } else {
                view.showMoreVideos(videos);
            }
            // For example, a first page of 20 moves pageIndex from 0 to 20, and an empty page
            // leaves it unchanged.
            pageIndex += videos.size();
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
    public void onAvatarChanged(String avatar) {
        if (view != null) {
            headers = new ArrayList<Header>();
            model.loadRecords(avatar, this, headers);
        }
    }

    @Override
    public void setPageIndex(int pageIndex) {
        // The model is reset to page 0 with a count of 20 regardless of the pageIndex passed in.
        this.pageIndex = pageIndex;
        model.setPages(0);
        model.setCount(20);
    }
}
