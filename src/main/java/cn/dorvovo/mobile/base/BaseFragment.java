package cn.dorvovo.mobile.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.ui.LoadingIndicator;
import cn.dorvovo.mobile.ui.StateView;
import cn.dorvovo.mobile.ui.ViewStubLoadingIndicator;

import com.dorvovo.presenter.presenter.LoginSession;

/**
 * Base page: inflates the layout, then runs initViews, initData and initListeners in that order,
 * then onPresenterReady when the user is logged in.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Root of the inflated layout; findView looks up in it.
     */
    protected View rootView;
    /**
     * Set by the subclasses.
     */
    protected StateView stateView;
    /**
     * Built on the R.id.loading_layout stub; null when the layout has no such stub.
     */
    protected LoadingIndicator loadingView;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager attaches the returned view.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // findView needs rootView, so this comes after the inflate.
        View loadingStub = findView(R.id.loading_layout);
        if (loadingStub instanceof ViewStub) {
            loadingView = new ViewStubLoadingIndicator((ViewStub) loadingStub);
        }
        initPage();
        return rootView;
    }

    void initPage() {
        initViews();
        initData();
        initListeners();
        // Checked once per view creation. A login afterwards does not reach onPresenterReady from
        // here.
        if (LoginSession.getInstance().isLoggedIn()) {
            onPresenterReady();
        }
    }

    protected View findView(int id) {
        return rootView.findViewById(id);
    }

    /**
     * First load of a page that needs an account; called once after the init methods, only when
     * the user is logged in.
     */
    protected void onPresenterReady() {
    }

    /**
     * Loads the page's data again; called by the host and by the page's own listeners.
     */
    public void onLazyLoad() {
    }

    /**
     * Called each time the page becomes visible to the user once its views exist.
     */
    public void onVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists, and getView stays null until onCreateView
        // returns. onVisible then waits for a later visible hint.
        if (isVisibleToUser && getView() != null) {
            onVisible();
        }
    }

    /**
     * Scroll offset of the page's list, 0 when it is at the top; the host allows pull-to-refresh
     * only at 0. Pages without a list report 0.
     */
    public int getMenuRes() {
        return 0;
    }
}
