package cn.dorvovo.mobile.base;

import android.support.design.widget.AppBarLayout;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.ui.RefreshHeader;
import cn.dorvovo.mobile.widget.SuperSwipeRefreshLayout;

import com.dorvovo.presenter.presenter.LoginSession;

/**
 * Screen with pull-to-refresh: runs initViews, initData and initListeners in that order, then
 * onPresenterReady when the user is logged in. A pull calls reloadVideos.
 */
public abstract class BaseSwipeActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * R.id.swipe_refresh of the layout; null when the layout has none.
     */
    protected SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * R.id.appbar of the layout; null when the layout has none. Its offset reaches
     * onOffsetChanged.
     */
    protected AppBarLayout appBar;
    RefreshHeader refreshHeader;

    /**
     * Data comes before listeners here: screens build adapters and dialogs in initData that
     * initListeners attaches to.
     */
    @Override
    void initPage() {
        // The pull listener and header are set up before initViews, so a screen's own init methods
        // already find them in place.
        swipeRefreshLayout = (SuperSwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        if (swipeRefreshLayout != null) {
            refreshHeader = new RefreshHeader(this, swipeRefreshLayout);
            swipeRefreshLayout.setOnPullRefreshListener(new ActivityPullListener(this));
        }
        // Listening on the app bar keeps pull-to-refresh off while the bar is collapsed. Without
        // an app bar the swipe stays enabled unless setSwipeEnabled is called.
        appBar = (AppBarLayout) findViewById(R.id.appbar);
        if (appBar != null) {
            appBar.addOnOffsetChangedListener(this);
        }
        initViews();
        initData();
        initListeners();
        // A logged-out user gets no first load here.
        if (LoginSession.getInstance().isLoggedIn()) {
            onPresenterReady();
        }
    }

    /**
     * First load of a screen that needs an account; called once after the init methods, only
     * when the user is logged in.
     */
    public void onPresenterReady() {
    }

    /**
     * The refresh hook: called when the user pulls the list down.
     */
    public void reloadVideos() {
    }

    /**
     * Ends the refresh indicator if it is showing.
     */
    protected void stopRefreshIfActive() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The header resets even when no refresh was showing, so a header left partway through a
        // pull goes back to rest.
        if (refreshHeader != null) {
            refreshHeader.reset();
        }
    }

    /**
     * Pull-to-refresh is allowed only while the app bar is fully expanded.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and negative while it collapses.
        setSwipeEnabled(verticalOffset);
    }

    /**
     * Pull-to-refresh is allowed only at offset 0, the top of the list.
     */
    public void setSwipeEnabled(int scrollOffset) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(scrollOffset == 0);
        }
    }
}
