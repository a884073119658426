package com.dorvovo.presenter.api;

import android.text.TextUtils;
import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.ShowListPresenter;

import io.swagger.client.api.ApiToolkit;
import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Show;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Presenter for a paged show search by nickname. Each onNicknameChanged requests pageSize shows
 * starting at pageIndex with a fresh header list. onSuccess shows the first page with the total
 * from the "total" header, or appends later pages. Errors show a toast and hide progress, and
 * callbacks stop touching the view once destroy clears it.
 */
public class SearchShowsPresenter extends PageState implements Callback<List<Show>>, ShowListPresenter {
    private com.dorvovo.presenter.view.ShowListView view;
    private com.dorvovo.presenter.callback.SearchShowsSource model;
    private List<Header> headers;

    public SearchShowsPresenter(com.dorvovo.presenter.view.ShowListView view) {
        // Used as the request limit in onNicknameChanged.
        pageSize = 20;
        this.view = view;
        model = new com.dorvovo.presenter.api.SearchShowsModel();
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
    public void onSuccess(List<Show> shows) {
        if (view != null) {
            if (pageIndex == 0) {
                String st = ApiToolkit.getHeaderValue("total", headers);
                int total = 0;
                // A missing, empty or non-numeric total leaves 0; "57" gives 57.
                if (!TextUtils.isEmpty(st)) {
                    try {
                        total = Integer.valueOf(st);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                view.showShows(shows, total);
            } else {
                view.showMoreShows(shows);
            }
            // pageIndex is the running item count and doubles as the next request's skip: after
            // pages of 20 and then 7 shows it is 27.
            pageIndex += shows.size();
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
    public void onNicknameChanged(String nickname) {
        if (view != null) {
            // A new list per request, so the total read in onSuccess comes from this response and
            // not from an earlier one.
            headers = new ArrayList<Header>();
            model.loadShows(nickname, pageIndex, pageSize, this, headers);
        }
    }
}
