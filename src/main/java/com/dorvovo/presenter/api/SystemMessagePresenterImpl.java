/*
 * Pages system messages into a SystemMessageListView. onMenuItemSelected starts a fetch through
 * CommentsRepo, and results come back here to replace or extend the list. pageIndex, from
 * PageState, counts messages received, and setPageIndex(0) also resets the source's timestamp.
 * destroy clears the view, after which calls do nothing.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.SystemMessage;

import java.util.List;

import com.dorvovo.presenter.callback.SystemMessageSource;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.MenuView;
import com.dorvovo.presenter.view.SystemMessageListView;

public class SystemMessagePresenterImpl extends PageState
        implements Callback<List<SystemMessage>>, MenuView {

    private SystemMessageListView view;
    private SystemMessageSource source;

    public SystemMessagePresenterImpl(SystemMessageListView view) {
        this.view = view;
        this.source = new CommentsRepo();
    }

    @Override
    public void onFinished() {
        if (view != null)
            view.showEmptyView();
    }

    @Override
    public void onSuccess(List<SystemMessage> result) {
        if (view != null) {
           // At index 0 the list is replaced. After a first result of 15 messages the index is 15,
           // and the next result is appended.
           if(pageIndex == 0)
               view.showMessages(result);
           else
                view.appendMessages(result);

            pageIndex += result.size();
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
    public void onMenuItemSelected(int position) {
        if(view != null)
            source.fetchMessages(position, this);
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void setPageIndex(int page) {
        pageIndex = page;

        // Only a reset to 0 touches the source; any other index leaves its timestamp unchanged.
        if(pageIndex == 0) {
            if(source != null)
                source.setTimestamp(0L);
        }
    }
}
