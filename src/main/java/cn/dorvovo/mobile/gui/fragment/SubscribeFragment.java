/*
 * Shows the logged-in user's watch-later list on top of VideoListFragment5. presenter loads the
 * list by user id, and delayPresenter handles removals. Its callbacks either remove one video
 * (onDelayCancelled) or empty the list (onDelayRemoved). The menu confirm in
 * SubscribeActionListener and clearAll start those removals, and a VideoDelayEvent reloads the
 * list while logged in.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.dorvovo.presenter.event.VideoDelayEvent;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.SyncView;
import com.dorvovo.presenter.view.DeleteView;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ListItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放记录-稍后再看: the current user's watch-later list.
 */

public class SubscribeFragment extends VideoListFragment5 implements
        DeleteView {

    @Override
    public void initViews() {
        super.initViews();
        // Runs after super.initViews, so this state view replaces whatever the base set up.
        stateView = new ViewStateManager(null, findView(R.id.error_layout), findView(R.id.empty_layout), R.drawable.ic_delay_login);
        stateView.setPlaceholderIcon(R.drawable.ic_no_delay);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both presenters are built here; onLazyLoad, clearAll and onDestroyView use them.
        presenter = PresenterFactory.getInstance().createPresenter2(this);
        delayPresenter = PresenterFactory.getInstance().createPresenter((DeleteView) this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        actionMenu.setCallback(new SubscribeActionListener(this));
    }

    /**
     * Nothing to do when a video is added.
     */
    @Override
    public void onDelayed(CreateResponse response, int i) {

    }

    SyncView delayPresenter;

    @Override
    public void onDelayCancelled(DeleteResponse response, int i) {
        removeVideo(response, i);
    }

    @Override
    public void onLazyLoad() {
        // A logged-out user gets no request, and the list stays as it is. A reload sets loading
        // first and always starts at page 0.
        if (presenter != null &&  LoginSession.getInstance().isLoggedIn()) {
            loading = true;
            presenter.setPageIndex(0);
            presenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
        }
    }

    @Override
    public void onDelayRemoved(DeleteResponse response) {
        // Clearing removes every entry at once, so an empty list is shown.
        showList(new ArrayList<ListItem>());
    }

    /**
     * Clears the whole watch-later list of the current user.
     */
    @Override
    public void clearAll() {
        delayPresenter.onSyncStarted(LoginSession.getInstance().getUserId());
    }

    /**
     * A video was added to or removed from watch later (on the player, or here): reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDelayEvent(VideoDelayEvent event) {
        if (LoginSession.getInstance().isLoggedIn()) {
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both presenters created in initData are destroyed after the base teardown.
        delayPresenter.destroy();

        presenter.destroy();
    }

    public static SubscribeFragment newInstance() {
        return new SubscribeFragment();
    }
}
