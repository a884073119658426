/*
 * Connects a FeedLastInfoView to a FeedLastInfoLoader. When loading is hidden, it requests the
 * feed info for the session's user and passes itself as the callback, so success, error and finish
 * events return here and go on to the view. destroy detaches the view, and every callback checks
 * for null first, so results that arrive after that are dropped.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.callback.FeedLastInfoModel;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.LoadingView;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.view.FeedLastInfoView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.FeedLastInfo;

public class FeedLastInfoPresenter implements Callback<FeedLastInfo>, LoadingView {
    private FeedLastInfoView view;
    private FeedLastInfoModel loader;

    public FeedLastInfoPresenter(FeedLastInfoView view) {
        this.view = view;
        loader = new FeedLastInfoLoader();
    }

    @Override
    public void onLoadingHidden() {
        loader.loadFeedLastInfo(LoginSession.getInstance().getUserId(), this);
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if(view != null) view.showEmptyView();
    }

    @Override
    public void onSuccess(FeedLastInfo lastInfo) {
        if(view != null) view.showFeedLastInfo(lastInfo);
    }

    @Override
    public void onError(ErrorInfo error) {
        if(view != null) {
            // Toast.makeText needs a thread with a Looper, and the text shown is the server's
            // error message as received.
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
