/*
 * Loads a single topic and shows it in a TopicView. onRankChanged starts TopicLoader with this
 * presenter as the callback while a view is set. The result, the error path (a toast and hidden
 * progress) and the final onFinished all come back here.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Topic;

import com.dorvovo.presenter.callback.TopicRepo;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.view.TopicView;

/**
 * Implements the interface of the same name from the presenter package, which is why that name is
 * written in full.
 */
public class TopicPresenter implements Callback<Topic>
        , com.dorvovo.presenter.presenter.TopicPresenter {
    private TopicView view;
    private TopicRepo loader;

    public TopicPresenter(TopicView view) {
        this.view = view;
        loader = new TopicLoader();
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
    public void onSuccess(Topic obj) {
        if (null != view) view.showTopic(obj);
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
    public void onRankChanged(int topicId) {
        if (null != view) {
            loader.load(topicId, this);
        }
    }
}
