package cn.dorvovo.mobile.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.ui.LoadingIndicator;
import cn.dorvovo.mobile.ui.StateView;
import cn.dorvovo.mobile.ui.ViewStateManager;
import cn.dorvovo.mobile.ui.ViewStubLoadingIndicator;

/**
 * Base screen: sets the layout, then runs initViews, initListeners and initData in that order.
 * The state views are ready before initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Error panel (R.id.error_layout) and placeholder (R.id.empty_layout) of the layout. Never
     * null: with neither view in the layout every call does nothing. Subclasses may replace it.
     */
    protected StateView errorView;
    /**
     * Built on the R.id.loading_layout stub; null when the layout has no such stub.
     */
    protected LoadingIndicator loadingView;
    /**
     * First item of the menu from getMenuRes, once the menu is created; otherwise null.
     */
    public MenuItem menuItem;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Built before initViews, so subclasses can use it or replace it there.
        errorView = new ViewStateManager(null, findViewById(R.id.error_layout), findViewById(R.id.empty_layout));
        View loadingStub = findViewById(R.id.loading_layout);
        // A missing view, or one that is not a ViewStub, leaves loadingView null.
        if (loadingStub instanceof ViewStub) {
            loadingView = new ViewStubLoadingIndicator((ViewStub) loadingStub);
        }
        initPage();
    }

    /**
     * Listeners come before data here: screens create helpers in initListeners that initData
     * uses.
     */
    void initPage() {
        initViews();
        initListeners();
        initData();
    }

    /**
     * Makes R.id.toolbar the action bar with the back arrow and no title; the layouts show their
     * own title.
     */
    protected void initToolbarWithHome() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Without R.id.toolbar, the action bar the theme provides, if any, still gets the back
        // arrow.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Menu resource of the screen, 0 for none.
     */
    public int getMenuRes() {
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getMenuRes() != 0) {
            getMenuInflater().inflate(getMenuRes(), menu);
            // An empty menu leaves menuItem null.
            if (menu.size() > 0) {
                menuItem = menu.getItem(0);
            }
            return true;
        }
        // With no menu resource the default handling decides.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow finishes this screen rather than going to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
