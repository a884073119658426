/*
 * Presenter for the paged list of like messages. A tab selection asks the repo for the next page,
 * with itself as the callback. The page index from PageState decides whether a reply replaces or
 * extends the list, and setPageIndex(0) rewinds the repo's cursor so the next fetch starts again
 * from the first page.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.callback.LikeMessagesContract;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.TabView;
import com.dorvovo.presenter.view.LikeMessageListView;
import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.LikeMessage;

import java.util.List;

public class LikeMessagesListPresenter extends com.dorvovo.presenter.common.PageState implements Callback<List<LikeMessage>>, TabView {
    private LikeMessagesContract repo;
    private LikeMessageListView view;
    public LikeMessagesListPresenter(LikeMessageListView view){
        this.view = view;
        this.repo = new LikeMessagesRepo();
    }
    @Override
    public void onFinished() {
        if(view != null){
            view.showEmptyView();
        }
    }


    @Override
    public void onSuccess(List<LikeMessage> response) {
        if(view != null){
            // Index 0 means a fresh load, so the list is replaced; any later page is appended.
            if (pageIndex == 0) {
                view.showList(response);
            } else {
                view.appendList(response);
            }
            // The index counts items received, not pages. After a first reply of 20 items it
            // becomes 20; a second reply of 20 is appended and makes it 40. An empty reply leaves
            // it unchanged.
            pageIndex = pageIndex + response.size();
        }
    }

    @Override
    public void onError(ErrorInfo error){
        if(view != null){
            Toast.makeText(view.getContext(), error.getErrorMsg(),
                    Toast.LENGTH_SHORT).show();
            view.hideProgress();

        }
    }

    @Override
    public void onTabSelected(int userId) {
        if(view != null){
            repo.fetchLikeMessages(userId, this);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
    @Override
    public void setPageIndex(int index){
        pageIndex = index;
        // setTimestamp(0) also resets skip to 0 and limit to 20 in PagingBase, so the next task
        // sends no cursor.
        if(pageIndex == 0 && repo != null){
            repo.setTimestamp(0);
        }
    }
}
