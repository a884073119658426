/*
 * Loads the index page segments for the logged-in user each time stats are updated and passes them
 * to an IndexPageView. The presenter is its own callback, so results come back through onSuccess,
 * onError and onFinished. destroy clears the view. After that, no new request starts and late
 * results are ignored.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.callback.IndexPageModel;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.StatsView;
import com.dorvovo.presenter.view.IndexPageView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.IndexPageSeg;

import java.util.List;

public class IndexPagePresenter extends PageState implements Callback<List<IndexPageSeg>>, StatsView {
    private IndexPageView view;
    private IndexPageModel loader;

    public IndexPagePresenter(IndexPageView view) {
        this.view = view;
        this.loader = new IndexPageLoader();
    }

    @Override
    public void onSuccess(List<IndexPageSeg> segs) {
        if(view != null) view.showIndexPage(segs);
    }

    @Override
    public void onError(ErrorInfo error) {
        if(view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            // Hides the progress indicator after the error toast, so a failed load does not leave
            // it showing.
            view.hideProgress();
        }
    }

    @Override
    public void onStatsUpdated() {
        // Skipping the request once the view is gone avoids network work for a destroyed screen.
        if (view != null) {
            loader.loadIndexPage(LoginSession.getInstance().getLoggedUserId(), this);
        }
    }

    @Override
    public void onTimeChanged(long millisUntilFinished) {

    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if(view != null) view.showEmptyView();
    }
}
