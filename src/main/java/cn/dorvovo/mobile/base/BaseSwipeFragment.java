package cn.dorvovo.mobile.base;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.ui.RefreshHeader;
import cn.dorvovo.mobile.widget.SuperSwipeRefreshLayout;

/**
 * Page with pull-to-refresh. A pull calls onRefresh, which by default reloads the page.
 */
public abstract class BaseSwipeFragment extends BaseFragment {

    /**
     * R.id.swipe_refresh of the layout; null when the layout has none. Public: listeners of other
     * classes switch it on and off.
     */
    public SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created only when the layout has R.id.swipe_refresh. FragmentPullListener is attached in the
     * same branch, so it always finds a header.
     */
    RefreshHeader refreshHeader;

    @Override
    void initPage() {
        swipeRefreshLayout = (SuperSwipeRefreshLayout) findView(R.id.swipe_refresh);
        if (swipeRefreshLayout != null) {
            refreshHeader = new RefreshHeader(getContext(), swipeRefreshLayout);
            swipeRefreshLayout.setOnPullRefreshListener(new FragmentPullListener(this));
        }
        // The swipe layout and its header are set before super.initPage runs.
        super.initPage();
    }

    /**
     * The pull trigger.
     */
    public void onRefresh() {
        reload();
    }

    public void reload() {
        onLazyLoad();
    }

    /**
     * Ends the refresh indicator if it is showing.
     */
    protected void stopRefresh() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (refreshHeader != null) {
            refreshHeader.reset();
        }
    }

    /**
     * Called with a child list's scroll offset: pull-to-refresh is allowed only at 0, the top.
     */
    public void onOffsetChanged2(int offset) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(offset == 0);
        }
    }
}
