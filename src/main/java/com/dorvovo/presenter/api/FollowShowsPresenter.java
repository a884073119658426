/*
 * Loads the shows a user follows one page at a time and shows them in a ShowListView2.
 * onTopicSelected asks FollowShowsLoader for the page at pageIndex, using pageSize; both fields
 * come from PageState. onSuccess replaces the list on the first page and appends to it afterwards,
 * then moves pageIndex forward by the number of shows received.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Show;

import java.util.List;

import com.dorvovo.presenter.callback.FollowShowsRepo;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.IFollowShowsPresenter;
import com.dorvovo.presenter.view.ShowListView2;

public class FollowShowsPresenter extends PageState implements Callback<List<Show>>
        , IFollowShowsPresenter {
    private ShowListView2 view;
    private FollowShowsRepo loader;

    public FollowShowsPresenter(ShowListView2 view) {
        this.view = view;
        loader = new FollowShowsLoader();
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if (null != view) view.showEmptyView();
    }

    @Override
    public void onSuccess(List<Show> obj) {
        if (null != view) {
            if(pageIndex==0){
                view.showShows(obj);
            }else{
                view.appendShows(obj);
            }
            // pageIndex counts items, not pages: after pages of 10 and 7 it is 17, which is the
            // next offset. A null list leaves it unchanged.
            pageIndex +=null!=obj?obj.size():0;
        }

    }

    @Override
    public void onError(ErrorInfo error) {
        if (null != view) {
            Toast.makeText(view.getContext(),
                    error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    @Override
    public void onTopicSelected(int userId) {
        // The current offset and page size make the page, e.g. 30 and 10.
        loader.load(userId,pageIndex, pageSize, this);
    }

}
