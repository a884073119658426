/*
 * Adds recommend tags for a user, either one tag through onTagInserted or a list of ids through
 * onTagsLoaded. Both go through the same remote source with this presenter as the callback. A
 * single insert is kept in pendingInsert so that its success can be shown together with the
 * inserted tag. Once destroy clears the view, no request starts and results are dropped.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.RecommendTagForInsert;

import java.util.List;

import com.dorvovo.presenter.callback.RecommendTagCallback;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.RecommendTagView;
import com.dorvovo.presenter.view.RecommendTagInsertView;

public class RecommendTagInsertPresenterImpl implements Callback<CreateResponse>, RecommendTagView {

    private RecommendTagInsertView view;
    private RecommendTagCallback source;
    /**
     * This holds one insert at a time. The next success or error clears it, whichever request that
     * result belongs to.
     */
    private RecommendTagForInsert pendingInsert;

    public RecommendTagInsertPresenterImpl(RecommendTagInsertView view) {
        this.view = view;
        this.source = new RecommendTagInsertRemoteSource();
    }

    @Override
    public void onTagInserted(int userId, RecommendTagForInsert insert) {
        if (view != null) {
            // It is set before the request starts, so it is already in place when the success
            // callback runs.
            pendingInsert = insert;
            source.insertTag(userId, insert, this);
        }
    }

    @Override
    public void onTagsLoaded(int userId, List<Integer> ids) {
        if (view != null)
            source.insertTags(userId, ids, this);
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if (view != null)
            view.showEmptyView();
    }

    @Override
    public void onSuccess(CreateResponse result) {
        if (view != null) {
            if (pendingInsert != null) {
                view.showInsertResult(result, pendingInsert);
                pendingInsert = null;
            }else
                view.showInsertResult(result);
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            pendingInsert = null;
            view.hideProgress();
        }
    }
}
