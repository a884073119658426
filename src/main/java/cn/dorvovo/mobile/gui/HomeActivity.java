/*
 * Runs the app's main tabbed screen: four fragments in a ViewPager, mirrored by a TabLayout whose
 * custom tab views hold a badge (R.id.point). initListeners builds the pager and tabs from the
 * views found in initViews. initData registers on the default EventBus, so login and push events
 * arrive on the main thread and show or hide the badges on tabs 2 and 3. Back presses go to a
 * reusable exit dialog instead of closing the screen.
 */
package cn.dorvovo.mobile.gui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.FragmentsPagerAdapter;
import cn.dorvovo.mobile.base.BaseActivity;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;
import cn.dorvovo.mobile.gui.fragment.DiscoverNewFragment;
import cn.dorvovo.mobile.gui.fragment.IndexPageFragment;
import cn.dorvovo.mobile.gui.fragment.PersonalFragment;
import cn.dorvovo.mobile.gui.fragment.UpdateFragment;
import cn.dorvovo.mobile.push.PushManager;
import cn.dorvovo.mobile.ui.UnreadCounter;

import io.swagger.client.model.PushMessage;
import io.swagger.client.model.UserRecommendTagStatus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager contentPager;
    private ImageView historyButton;

    private FragmentsPagerAdapter pagerAdapter;
    /**
     * Page order fixes tab order, and the badge handlers below reach tabs 2 and 3 by index.
     */
    private List<BaseFragment> fragments;
    private String[] titles;

    @Override
    protected void initViews() {
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        contentPager = (ViewPager) findViewById(R.id.content_pages);
        historyButton = (ImageView) findViewById(R.id.history);
    }

    @Override
    protected void initListeners() {
        fragments = new ArrayList<>();
        fragments.add(IndexPageFragment.newInstance());
        fragments.add(DiscoverNewFragment.newInstance());
        fragments.add(UpdateFragment.newInstance());
        fragments.add(PersonalFragment.newInstance());
        pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments, true);
        contentPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps every fragment alive whichever tab is shown.
        contentPager.setOffscreenPageLimit(3);
        // One tab is created per adapter page, so getTabAt(0) to getTabAt(3) exist only because
        // four fragments were added; changing the count means changing these lines.
        tabLayout.setupWithViewPager(contentPager);
        // The custom layout supplies the badge view the event handlers look up; without
        // setCustomView, getCustomView would return null there.
        tabLayout.getTabAt(0).setCustomView(R.layout.layout_custom_home_tab).setIcon(R.drawable.ic_nav_home);
        tabLayout.getTabAt(1).setCustomView(R.layout.layout_custom_home_tab).setIcon(R.drawable.ic_nav_find);
        tabLayout.getTabAt(2).setCustomView(R.layout.layout_custom_home_tab).setIcon(R.drawable.ic_nav_subscribe);
        tabLayout.getTabAt(3).setCustomView(R.layout.layout_custom_home_tab).setIcon(R.drawable.ic_nav_profile);
        // Selecting tab 1 first makes the select of tab 0 a real selection change rather than a
        // reselect of the current tab, so the screen ends on the first page through the normal
        // selection path.
        tabLayout.getTabAt(1).select();
        tabLayout.getTabAt(0).select();
        titles = getResources().getStringArray(R.array.title_nav);
    }

    @Override
    protected void initData() {
        historyButton.setOnClickListener(new HomePlayHistoryClickListener(this));
        EventBus.getDefault().register(this);
        // A start with a saved login lands here without passing the login screen: the push
        // client is registered and the account bound again for this process.
        PushManager.syncAccountBinding();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }


    /**
     * Only a false first value clears both badges; a true one, as LoginActivity posts after a
     * successful login, changes nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair p) {
        if (!p.isFirst()) {
            View v = tabLayout.getTabAt(3).getCustomView().findViewById(R.id.point);
            if (v != null) {
                v.setVisibility(View.GONE);
            }
            v = tabLayout.getTabAt(2).getCustomView().findViewById(R.id.point);
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushMessage p) {
        // Only an unreadVideo push touches the tab 2 badge: a type value of 0 hides it and any
        // other value, such as 5, shows it.
        if (p.getAction().getType() == PushMessage.TypeEnum.unreadVideo) {
            View v = tabLayout.getTabAt(2).getCustomView().findViewById(R.id.point);
            if (v != null) {
                v.setVisibility(p.getAction().getTypeValue() == 0 ? View.GONE : View.VISIBLE);
            }
        }
        // Every push, of any type, goes to the shared UnreadCounter first, so the tab 3 badge
        // reflects the count after this message: a total of 0 hides it and 2 shows it.
        UnreadCounter.getInstance().handlePush(p);
        View v = tabLayout.getTabAt(3).getCustomView().findViewById(R.id.point);
        if (v != null) {
            v.setVisibility(UnreadCounter.getInstance().getTotalCount() != 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onTagStatus(UserRecommendTagStatus status) {

    }

    /**
     * Back never calls super, so it does not close the screen by itself; the dialog's
     * HomeFinishListener handles the answer. The dialog is built on the first press and reused.
     */
    @Override
    public void onBackPressed() {
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog(this, null, "是否要离开推刻?", "休息一下", "再看一会儿");
            exitDialog.setCallback(new HomeFinishListener(this));
        }
        exitDialog.show();
    }

    private ConfirmDialog exitDialog;


}
