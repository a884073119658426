package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.FragmentsPagerAdapter;
import cn.dorvovo.mobile.base.BaseActivity;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.gui.fragment.LikeMessageListFragment;
import cn.dorvovo.mobile.gui.fragment.ReplyMessageListFragment;
import cn.dorvovo.mobile.gui.fragment.SystemMessageListFragment;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.ProgressView;
import com.dorvovo.presenter.view.MessageCountView;

import io.swagger.client.model.MessageUnreadCountInfo;
import io.swagger.client.model.PushMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message centre: tabs of reply, like and system messages, each tab title with its unread count.
 */
public class MessageActivity extends BaseActivity implements MessageCountView {

    private ViewPager pager;
    private TabLayout tabs;
    private List<BaseFragment> fragments;
    ProgressView presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        initToolbarWithHome();
        pager = (ViewPager) findViewById(R.id.pages);
        tabs = (TabLayout) findViewById(R.id.tabs);
    }

    @Override
    protected void initListeners() {
        presenter = PresenterFactory.getInstance().createPresenter((MessageCountView) this);
        errorView.setListener(new MessageRefreshListener(this));
        // EventBus is registered here and unregistered in onDestroy. Registering the same object
        // twice makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        fragments.add(ReplyMessageListFragment.newInstance());
        fragments.add(LikeMessageListFragment.newInstance());
        fragments.add(SystemMessageListFragment.newInstance());
        pager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(), fragments));
        tabs.setupWithViewPager(pager);
        // The tab titles are set by position, so they follow the order the fragments are added.
        setTabCount(0, 0);
        setTabCount(1, 0);
        setTabCount(2, 0);
        // Asks for the unread counts of the logged-in user; the answer arrives in showCount.
        presenter.onProgressChanged(LoginSession.getInstance().getUserId());
    }

    public void setTabCount(int position, Integer count) {
        // position indexes R.array.message_tabs, so the array needs the three titles in tab order:
        // reply, like, system.
        String title = getResources().getStringArray(R.array.message_tabs)[position];
        // A null or zero count keeps the plain title. A count of 3 gives the message_tab_count
        // format filled with the title and 3.
        if (count != null && count > 0) {
            title = getString(R.string.message_tab_count, title, count);
        }
        // getTabAt returns a tab only after setupWithViewPager has built the tabs.
        tabs.getTabAt(position).setText(title);
    }

    @Override
    public void showCount(MessageUnreadCountInfo countInfo) {
        // hideProgress always shows the error panel; a count answer clears it again.
        errorView.refreshError();
        setTabCount(0, countInfo.getReplyMessageCount());
        setTabCount(1, countInfo.getLikeMessageCount());
        setTabCount(2, countInfo.getSystemMessageCount());
    }

    /**
     * A tab that has shown its messages clears its badge; its title drops the count with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushMessage message) {
        // A push without an action carries no count and is ignored.
        if (message.getAction() == null) {
            return;
        }
        // Only reply and system pushes update a title. The like tab changes only through
        // showCount.
        if (message.getAction().getType() == PushMessage.TypeEnum.replyMessage) {
            setTabCount(0, message.getAction().getTypeValue());
        } else if (message.getAction().getType() == PushMessage.TypeEnum.systemMessage) {
            setTabCount(2, message.getAction().getTypeValue());
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        errorView.showError();
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // presenter is set in initListeners, so this call relies on that having run.
        presenter.destroy();
    }
}
