/*
 * Signs the user in, either with phone and password or through WeChat or Weibo authorization via
 * ShareManager. Both inputs get a LoginTextWatcher and the login button starts disabled. Tapping
 * the button starts loginPresenter, while getPhone, getPassword and getSnsLogin supply the values
 * the view contracts ask for. Either success callback opens HomeActivity, posts BoolPair(true) on
 * the default EventBus, re-binds the push account and finishes. The screen also finishes on a
 * BoolPair whose values are both true, and passes activity results to ShareManager so third-party
 * authorization can complete.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseActivity;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.push.PushManager;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.HistoryView;
import com.dorvovo.presenter.presenter.ListRefreshView;
import com.dorvovo.presenter.view.LoginRespView;
import com.dorvovo.presenter.view.LoginView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velnonex.baselibrary.share.ShareManager;
import com.velnonex.baselibrary.widget.ClearEditText;

import io.swagger.client.model.LoginResp;
import io.swagger.client.model.SnsUserRegLogin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements View.OnClickListener,LoginView,LoginRespView{
    ClearEditText phoneInput;
    ClearEditText passwordInput;
    Button loginButton;
    private TextView registerText;
    private TextView forgetPwdText;
    private ImageView weiboButton;
    private ImageView weixinButton;
    private ListRefreshView loginPresenter;
    HistoryView snsLoginPresenter;
    private ShareManager shareHelper;
    SnsUserRegLogin snsUser;
    @Override
    protected void initViews() {
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_blue);
        passwordInput = (ClearEditText) findViewById(R.id.password);
        phoneInput = (ClearEditText) findViewById(R.id.phone);
        loginButton = (Button) findViewById(R.id.login);
        registerText = (TextView) findViewById(R.id.to_register);
        forgetPwdText = (TextView) findViewById(R.id.forget_pwd);
        weixinButton = (ImageView) findViewById(R.id.weixin_sso);
        weiboButton = (ImageView) findViewById(R.id.weibo_sso);
        loginButton.setEnabled(false);
    }

    @Override
    protected void initListeners() {
        // Each cast picks a factory overload: loginPresenter is built for the LoginRespView role
        // and snsLoginPresenter for the LoginView role.
        loginPresenter = PresenterFactory.getInstance().createPresenter((LoginRespView)this);
        snsLoginPresenter = PresenterFactory.getInstance().createPresenter((LoginView)this);
        shareHelper = new ShareManager(this, true);
    }

    @Override
    protected void initData() {
        phoneInput.addTextChangedListener(new LoginTextWatcher(this));
        passwordInput.addTextChangedListener(new LoginTextWatcher(this));
        shareHelper.setAuthCallback(new LoginShareListener(this));
        loginButton.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        weixinButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {
        // These are separate checks rather than else-if, but each compares against a different
        // view, so at most one branch runs per click.
        if (v == registerText) {
            startActivity(new Intent(this, RegisterActivity.class));
        }
        if (v == forgetPwdText) {
            startActivity(new Intent(this, ForgetPwdActivity.class));
        }
        if (v == loginButton) {
            loginPresenter.onListRefreshed();
        }
        if (v == weixinButton) {
            shareHelper.authorize(SHARE_MEDIA.WEIXIN);
        }
        if (v == weiboButton) {
            shareHelper.authorize(SHARE_MEDIA.SINA);
        }
    }


    @Override
    public String getPhone() {
        // Trimmed, so " 12345 " is read as "12345".
        return phoneInput.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // Trimmed as well, so leading or trailing spaces in a password are dropped before use.
        return passwordInput.getText().toString().trim();
    }

    @Override
    public void showResult(LoginResp response) {
        // The event posted next reaches every registered screen: LikeListActivity, on a true first
        // value, hides its error panel and reloads, and HomeActivity leaves its badges alone.
        startActivity(new Intent(this, HomeActivity.class));
        EventBus.getDefault().post(new BoolPair(true));
        // Binds the push account to the newly signed-in user before this screen closes.
        PushManager.syncAccountBinding();
        finish();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loginPresenter.destroy();
        snsLoginPresenter.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair p) {
        // Finishes only when both values are true; a pair with either value false leaves the
        // screen open.
        if (p.isFirst() && p.isSecond()) {
            finish();
        }
    }

    /**
     * Same steps as showResult, for the phone login path.
     */
    @Override
    public void showLogin(LoginResp response) {
        startActivity(new Intent(this, HomeActivity.class));
        EventBus.getDefault().post(new BoolPair(true));
        PushManager.syncAccountBinding();
        finish();
    }



    @Override
    public SnsUserRegLogin getSnsLogin() {
        return snsUser;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Third-party authorization comes back through this callback, so ShareManager needs the
        // result to finish. The null check covers a helper not yet created.
        if (shareHelper != null) {
            shareHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
