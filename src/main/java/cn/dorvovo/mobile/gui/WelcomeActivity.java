/*
 * Welcome screen with a swipeable pager of intro pages and links to log in, register, or skip to
 * the home screen. initListeners builds one page per entry of the welcome title array and binds
 * the page indicator. initData wires the clicks and registers with EventBus, and a login event
 * whose first value is true closes the screen.
 */
package cn.dorvovo.mobile.gui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.WelcomeFragmentPagerAdapter;
import cn.dorvovo.mobile.base.BaseActivity;
import cn.dorvovo.mobile.bean.WelcomeBean;
import cn.dorvovo.mobile.event.BoolPair;

import com.velnonex.view.CustomBottomPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 欢迎页
 */
public class WelcomeActivity extends BaseActivity  implements View.OnClickListener{

    //注册的提示
    public static final String REGISTER_HINT_HTML = "<p>想看点不一样的，现在就去 <font color=\"#00aaee\"><u>注册</u></font></p>";
    // ViewHolder
    private Button loginButton;
    private TextView registerView;
    private TextView skipView;
    private ViewPager pager;
    private CustomBottomPageIndicator indicator;
    // Adapter
    private WelcomeFragmentPagerAdapter adapter;

    @Override
    protected void initViews() {

        loginButton = (Button)findViewById(R.id.login);
        registerView = (TextView) findViewById(R.id.register);
        pager = (ViewPager)findViewById(R.id.pages);
        skipView = (TextView) findViewById(R.id.into);
        indicator = (CustomBottomPageIndicator) findViewById(R.id.indicator);

    }

    @Override
    protected void initListeners() {

        // The hint is HTML, so Html.fromHtml parses it to show the colour and underline instead of
        // the raw tags.
        registerView.setText(Html.fromHtml(REGISTER_HINT_HTML));

        //初始化Fragment
        List<WelcomeBean> list = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.welcome_title);
        String[] descriptions = getResources().getStringArray(R.array.welcome_desc);
        // The titles array sets only the page count, and the descriptions array needs at least as
        // many entries. Title and icon images are drawables looked up by name with a 1-based
        // suffix, e.g. the first page uses ic_welcome_text1 and ic_welcome_icon1; a name with no
        // drawable yields id 0.
        for (int i = 0; i < titles.length; i++) {
            WelcomeBean bean = new WelcomeBean();
            bean.setTitleResId(getResources().getIdentifier("ic_welcome_text" + (i + 1), "drawable", getPackageName()));
            bean.setDesResId(descriptions[i]);
            bean.setImageResId(getResources().getIdentifier("ic_welcome_icon" + (i + 1), "drawable", getPackageName()));
            list.add(bean);
        }
        // adapter
        adapter = new WelcomeFragmentPagerAdapter(getSupportFragmentManager(), this, list);
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);

    }

    @Override
    protected void initData() {

        loginButton.setOnClickListener(this);
        registerView.setOnClickListener(this);

        //register on login event
        EventBus.getDefault().register(this);

        skipView.setOnClickListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }


    @Override
    public void onClick(View view) {
        // The three checks are separate ifs that compare view identity. Only skip also finishes,
        // so this screen stays behind login and register.
        if(view == loginButton){
            startActivity(new Intent(this,LoginActivity.class));
        }

        if (view == registerView){
            startActivity(new Intent(this,RegisterActivity.class));
        }

        if (view == skipView){
            startActivity(new Intent(this,HomeActivity.class));
            finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus subscription made in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair result) {
        // Only an event with a true first value closes the screen; other events are ignored.
        if (result.isFirst()) {
            finish();
        }
    }
}
