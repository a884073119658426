/*
 * Recent-play list built on VideoListFragment5. It swaps in a state view that has an empty
 * placeholder, creates the list presenter and a delete presenter, and wires the base action dialog
 * to RecentRemoveListener. A single removal comes back to showDeleted, which drops the row through
 * removeVideo. Clearing everything comes back to showCleared, which shows an empty list and so the
 * placeholder.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.RangeView;
import com.dorvovo.presenter.view.DeleteResultView;

import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ListItem;

import java.util.ArrayList;

/**
 * 最近播放
 */
public class RecentVideoFragment extends VideoListFragment5 implements DeleteResultView {

    RangeView deletePresenter;

    public static RecentVideoFragment newInstance() {
        return new RecentVideoFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Built after super.initViews has found the list view; it replaces the base state view
        // with one that also has an empty layout and icon.
        stateView = new ViewStateManager(null, findView(R.id.error_layout), findView(R.id.empty_layout),
                R.drawable.ic_no_recent);
        stateView.setPlaceholderIcon(R.drawable.ic_no_recent);
    }

    @Override
    protected void initData() {
        super.initData();
        // The list presenter is created only here, after super.initData. The base's onLazyLoad and
        // RetryListener skip a null presenter until this has run.
        presenter = PresenterFactory.getInstance().createPresenter3(this);
        deletePresenter = PresenterFactory.getInstance().createPresenter((DeleteResultView) this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        actionMenu.setCallback(new RecentRemoveListener(this));
    }

    @Override
    public void showDeleted(DeleteResponse response, int videoId) {
        removeVideo(response, videoId);
    }

    @Override
    public void showCleared(DeleteResponse response) {
        showList(new ArrayList<ListItem>());
    }

    @Override
    public void clearAll() {
        // Clearing uses getSafeUserId, and the result arrives in showCleared.
        deletePresenter.onRangeStarted(LoginSession.getInstance().getSafeUserId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both presenters are destroyed after the base has unregistered from EventBus.
        deletePresenter.destroy();
        presenter.destroy();
    }
}
