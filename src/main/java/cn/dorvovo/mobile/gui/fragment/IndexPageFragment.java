/*
 * Home page fragment that shows banner ads and a vertical list of page segments in one
 * IndexPageAdapter. Two presenters feed it: results arrive through showAds/showMoreAds and
 * showIndexPage, and hideProgress counts finished requests. onLazyLoad resets the counters and
 * starts both requests, so each round is judged on its own. Presenters are created in initData,
 * listeners and the EventBus subscription in initListeners, and all of them are released in
 * onDestroyView.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.IndexPageAdapter;
import cn.dorvovo.mobile.base.BaseSwipeFragment;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.IAdsPresenter;
import com.dorvovo.presenter.presenter.StatsView;
import com.dorvovo.presenter.view.AdsView;
import com.dorvovo.presenter.view.IndexPageView;

import io.swagger.client.model.Ads;
import io.swagger.client.model.IndexPageSeg;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页界面
 */
public class IndexPageFragment extends BaseSwipeFragment implements AdsView, IndexPageView {
    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private IndexPageAdapter adapter;
    /**
     * Package-private so IndexScrollListener can request more data as the list scrolls.
     */
    StatsView indexPagePresenter;
    private IAdsPresenter adsPresenter;
    /**
     * Login guide dialog, created on the first guest banner tap by IndexItemListener and reused
     * afterwards.
     */
    ConfirmDialog guideDialog;
    /**
     * Successful loads in the current round; showIndexPage and showMoreAds each add one.
     */
    private int loadedCount = 0;
    /**
     * Number of hideProgress calls in the current round; onLazyLoad resets it together with
     * loadedCount.
     */
    private int finishedCount = 0;

    public static IndexPageFragment newInstance() {
        return new IndexPageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_indexpage;
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(R.id.list_flow);
        // Only the error layout goes to the state manager. hideProgress shows it, and its retry
        // leads back to onLazyLoad through IndexRefreshListener.
        stateView = new ViewStateManager(null, findView(R.id.error_layout));
        swipeRefreshLayout.setHorizontalScroll(true);
    }

    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new IndexPageAdapter(getContext(), recyclerView);
        recyclerView.setAdapter(adapter);
        // The casts choose the factory overload for each view interface, since this fragment
        // implements both AdsView and IndexPageView.
        indexPagePresenter = PresenterFactory.getInstance().createPresenter((IndexPageView) this);
        adsPresenter = PresenterFactory.getInstance().createPresenter((AdsView) this);
        // Starts the first round only after both presenters exist; onLazyLoad dereferences them.
        onLazyLoad();
    }

    @Override
    public void onPresenterReady() {
    }

    @Override
    protected void initListeners() {
        recyclerView.addOnScrollListener(new IndexScrollListener(this, layoutManager));
        adapter.setOnItemClickListener(new IndexItemListener(this));
        stateView.setListener(new IndexRefreshListener(this));
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        indexPagePresenter.destroy();
        adsPresenter.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair pair) {
        if (pair != null && adapter != null) {
            // Any BoolPair event, whatever its values, redraws only adapter position 0.
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onLazyLoad() {
        // Zeroing both counters starts a new round, so earlier results cannot hide or trigger the
        // error panel.
        loadedCount = 0;
        finishedCount = 0;
        adsPresenter.onReload();
        indexPagePresenter.onStatsUpdated();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Each time the fragment becomes visible, both requests run again.
        onLazyLoad();
    }

    @Override
    public void showIndexPage(final List<IndexPageSeg> values) {
        stopRefresh();
        loadedCount++;
        adapter.setData(values);
    }

    @Override
    public void showMoreIndexPage(final List<IndexPageSeg> values) {
        // do nothing.
    }

    @Override
    public void showProgress() {
        // do nothing.
    }

    @Override
    public void showEmptyView() {
        // do nothing.
    }

    /**
     * Shows the error panel only once both requests have finished (finishedCount >= 2) and fewer
     * than two loads have succeeded. For example, with one failure and one success, loadedCount is
     * 1 and the error panel is shown.
     */
    @Override
    public void hideProgress() {
        finishedCount++;
        // A round with two successes returns here and never shows the error. A third call in the
        // same round still passes the first test, so only loadedCount decides.
        if (finishedCount < 2 || loadedCount >= 2) return;
        stateView.showError();
    }

    @Override
    public void showMoreAds(final List<Ads> values) {
        // Counts as one success for hideProgress, just like showIndexPage.
        loadedCount++;
        adapter.setBanners(values);
        if (loadingView != null) {
            loadingView.hide();
        }
        stopRefresh();
    }

    @Override
    public void showAds(List<Ads> ads) {
        // Both ad callbacks share one path, so either one counts toward loadedCount.
        showMoreAds(ads);
    }
}
