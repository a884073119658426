/*
 * Shows a paged vertical list of show boxes and keeps each preview's follow flag in step with
 * follow changes made here or on other screens. A boolean "recommend" intent extra picks which of
 * two presenter calls loads the boxes, both at start and on reload, and the presenter answers
 * through showShowboxes and showMoreShowboxes. Follow results from FollowPresenter update every
 * matching preview and are then posted on EventBus for other screens. Changes from elsewhere
 * arrive through onShowFollowEvent and update this list without being posted again. initListeners
 * relies on initData having already built layoutManager, adapter and cancelDialog.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.ShowboxAdapter2;
import cn.dorvovo.mobile.base.BaseSwipeActivity;
import cn.dorvovo.mobile.event.ActionResult;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

import com.dorvovo.presenter.api.ShowboxesPresenter;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.CommentView;
import com.dorvovo.presenter.presenter.FollowPresenter;
import com.dorvovo.presenter.view.ActionResultView;
import com.dorvovo.presenter.view.ShowboxListView;
import com.velnonex.baselibrary.widget.DividerDecoration;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.Show;
import io.swagger.client.model.Showbox;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowBoxPageActivity extends BaseSwipeActivity implements ShowboxListView, ActionResultView {
    private RecyclerView showList;
    CommentView boxPresenter;
    private ShowboxAdapter2 adapter;
    private LinearLayoutManager layoutManager;
    FollowPresenter followPresenter;
    ConfirmDialog cancelDialog;
    int pendingShowId = 0;
    /**
     * Read from the intent in initData; true loads through onCommentCleared, false through
     * onCommentPosted.
     */
    boolean recommend = false;

    @Override
    protected void initViews() {
        showList = (RecyclerView) findViewById(R.id.showbox_list);
        showList.addItemDecoration(new DividerDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_gray);
        recommend = getIntent().getBooleanExtra("recommend", false);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        showList.setLayoutManager(layoutManager);
        adapter = new ShowboxAdapter2(this, showList);
        showList.setAdapter(adapter);
        // The casts choose which view interface the factory builds a presenter for, so the same
        // activity gets both a box loader and a follow presenter.
        boxPresenter = PresenterFactory.getInstance().createPresenter((ShowboxListView) this);
        followPresenter = PresenterFactory.getInstance().createPresenter((ActionResultView) this);
        if (loadingView != null) {
            loadingView.show();
        }
        if (recommend) {
            boxPresenter.onCommentCleared();
        } else {
            boxPresenter.onCommentPosted();
        }
        cancelDialog = new ConfirmDialog(this, getString(R.string.confirm_cancel_subscribe), "");
    }

    @Override
    protected void initListeners() {
        showList.addOnScrollListener(new ShowBoxPageScrollListener(this, layoutManager));
        adapter.setOnItemClickListener(new ShowBoxPageItemListener(this));
        errorView.setListener(new ShowBoxPageRetryListener(this));
        cancelDialog.setCallback(new ShowBoxPageRetryCallback(this));
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_page_showbox;
    }

    @Override
    public void reloadVideos() {
        super.reloadVideos();
        ((ShowboxesPresenter) boxPresenter).setPageIndex(0);
        if (recommend) {
            boxPresenter.onCommentCleared();
        } else {
            boxPresenter.onCommentPosted();
        }
    }


    @Override
    public void showProgress() {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideProgress() {
        if (loadingView != null) {
            loadingView.hide();
        }
        // An empty adapter once loading ends means nothing could be shown, so the error view and
        // its retry listener take over the screen.
        if (adapter.getItemCount() == 0) {
            errorView.showError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        followPresenter.destroy();
        boxPresenter.destroy();
        // Unregistering pairs with the register call in initListeners, so the bus stops delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showShowboxes(List<Showbox> boxList) {
        adapter.setData(boxList);
        if (loadingView != null) {
            loadingView.hide();
        }
        stopRefreshIfActive();
    }

    @Override
    public void showMoreShowboxes(List<Showbox> boxList) {
        // Adds the next page after the rows already shown, whereas showShowboxes replaces the
        // whole list.
        adapter.appendData(boxList);
    }

    @Override
    public void showFollowResult(CreateResponse response, int showId) {
        applyFollowCreated(response, showId, false);
    }

    @Override
    public void onDeleted(DeleteResponse response, int showId) {
        applyFollowDeleted(response, showId, false);
    }

    private void applyFollowCreated(CreateResponse response, int showId, boolean isExternal) {
        if (adapter.getData() != null) {
            // Every box is scanned, so a show that appears in several boxes is updated in each of
            // them.
            for (int i = 0; i < adapter.getData().size(); i++) {
                updateShowFollowState(i, adapter.getData().get(i), showId, true);
            }
        }
        // isExternal is true only when the change came from another screen's event; posting it
        // again would send it back and forth between screens.
        if (!isExternal) {
            // Tagged with 8 so this screen ignores its own event
            ActionResult result = new ActionResult(response, showId);
            result.setPosition(8);
            EventBus.getDefault().post(result);
        }
    }

    /**
     * Matches by show id, not list index: showId carries the id that was followed or
     * unfollowed. Only the first matching preview in a box is updated and selected.
     */
    private void updateShowFollowState(int hostPosition, Showbox currentBox, int showId, boolean isFollow) {
        if (currentBox == null || currentBox.getPreviewShows() == null) {
            return;
        }
        int index = 0;
        for (Show show : currentBox.getPreviewShows()) {
            if (show.getId() == showId) {
                show.setIsSubscribe(isFollow);
                adapter.setSelection(hostPosition, index);
                adapter.notifyItemChanged(hostPosition);
                return;
            }
            index++;
        }
    }

    private void applyFollowDeleted(DeleteResponse response, int showId, boolean isExternal) {
        if (adapter.getData() != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                updateShowFollowState(i, adapter.getData().get(i), showId, false);
            }
        }
        if (!isExternal) {
            ActionResult result = new ActionResult(response, showId);
            result.setPosition(8);
            EventBus.getDefault().post(result);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFollowEvent(ActionResult result) {
        // Results carrying this screen's own tag were already applied before they were posted.
        if (result.getPosition() == 8) {
            return;
        }
        if (result.isCreated()) {
            applyFollowCreated(result.getCreateResponse(), result.getTargetId(), true);
        } else {
            applyFollowDeleted(result.getDeleteResponse(), result.getTargetId(), true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair pair) {
        // Any BoolPair triggers the reload, whatever its values, and the list is fetched again
        // from page 0.
        reloadVideos();
    }
}
