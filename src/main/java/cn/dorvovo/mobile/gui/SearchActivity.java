/*
 * Runs a search screen where one keyword field drives two tabbed pages, shows and videos. search
 * passes the keyword to both page fragments and then hides the keyboard. The cancel button and the
 * keyword key handling are separate listener classes handed this activity. A pull-to-refresh
 * through reloadVideos runs the current keyword again, and finishRefreshing ends the refresh
 * spinner for Refreshable callers.
 */
package cn.dorvovo.mobile.gui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.FragmentsPagerAdapter;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.base.BaseSwipeActivity;
import cn.dorvovo.mobile.listener.Refreshable;
import cn.dorvovo.mobile.gui.fragment.SearchFragment;
import cn.dorvovo.mobile.gui.fragment.SearchVideoFragment;

import com.velnonex.baselibrary.encoding.KeyboardHelper;
import com.velnonex.baselibrary.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseSwipeActivity implements Refreshable {

    ClearEditText keywordInput;
    private ViewPager pager;
    private TabLayout tabs;
    private TextView cancelButton;
    private List<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void finishRefreshing() {
        stopRefreshIfActive();
    }

    @Override
    protected void initViews() {
        pager = (ViewPager) findViewById(R.id.pages);
        tabs = (TabLayout) findViewById(R.id.tabs);
        cancelButton = (TextView) findViewById(R.id.cancel);
        keywordInput = (ClearEditText) findViewById(R.id.keywords);
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        // The list order sets the page order: index 0 is shows and index 1 is videos, which
        // matches the tab titles set below.
        fragments.add(SearchFragment.newInstance());
        fragments.add(SearchVideoFragment.newInstance());
        pager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(), fragments));
        tabs.setupWithViewPager(pager);
        // Tabs exist only after setupWithViewPager builds them from the pager's adapter, so the
        // titles must be set after that call.
        tabs.getTabAt(0).setText(R.string.title_show);
        tabs.getTabAt(1).setText(R.string.title_video);
    }

    @Override
    protected void initListeners() {
        cancelButton.setOnClickListener(new SearchBackClickListener(this));

        keywordInput.setOnKeyListener(new SearchKeyListener(this));
    }

    boolean search(String searchString) {
        // Each fragment is checked against both types, so every page of either type gets the
        // keyword.
        for (BaseFragment fragment : fragments) {
            if (fragment instanceof SearchFragment) {
                ((SearchFragment) fragment).search(searchString);
            }

            if (fragment instanceof SearchVideoFragment) {
                ((SearchVideoFragment)fragment).search(searchString);
            }
        }

        // Hides the keyboard tied to keywordInput once the keyword has been sent to the pages.
        KeyboardHelper.setKeyboardShown(this,false,keywordInput);

        // Always returns true, whatever the fragments do with the keyword.
        return true;
    }

    @Override
    public void reloadVideos() {
        super.reloadVideos();
        String searchString = keywordInput.getText().toString().trim();
        // A blank keyword triggers no search, so nothing would stop the spinner: stop it here.
        if (!TextUtils.isEmpty(searchString)) {
            search(searchString);
        } else {
            stopRefreshIfActive();
        }
    }
}
