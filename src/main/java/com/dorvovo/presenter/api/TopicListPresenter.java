/*
 * Shows a topic list in a TopicListView, one page at a time. onQualityChanged starts
 * TopicListLoader with the given id, setPageSize passes the size on to the loader, and
 * onTimeChanged sets the loader's timestamp. A timestamp of 0 also resets pageIndex, so the next
 * result replaces the list. onSuccess replaces the list on the first page, appends otherwise, and
 * adds the item count to pageIndex.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Topic;

import java.util.ArrayList;
import java.util.List;

import com.dorvovo.presenter.callback.TopicListRepo;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.TopicListBasePresenter;
import com.dorvovo.presenter.view.TopicListView;

public class TopicListPresenter extends PageState implements Callback<List<Topic>>,
        TopicListBasePresenter {
    private TopicListView view;
    private TopicListRepo loader;

    public TopicListPresenter(TopicListView view) {
        this.view = view;
        loader = new TopicListLoader();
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
    public void onSuccess(List<Topic> obj) {
        if (null != view) {
            if (obj == null) obj = new ArrayList<>();
            if (pageIndex == 0) {
                view.showTopics(obj);
            } else {
                view.appendTopics(obj);
            }
            // A null list is treated as an empty page above, as FollowShowsPresenter does.
            pageIndex += obj.size();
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
    public void onQualityChanged(int position) {
        // Ignored when the view has been cleared, so no fetch starts after destroy.
        if (null != view) {
            loader.load(position, this);
        }
    }

    @Override
    public void setPageSize(int pageSize) {
        loader.setCount(pageSize);
    }

    @Override
    public void onTimeChanged(long timestamp) {
        // Only 0 restarts the list: with pageIndex back at 0, the next onSuccess calls showTopics
        // instead of appendTopics. Any other timestamp keeps appending.
        if (timestamp == 0) pageIndex = 0;
        loader.setTimestamp(timestamp);
    }
}
