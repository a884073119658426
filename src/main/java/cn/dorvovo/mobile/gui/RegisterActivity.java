/*
 * Runs the first registration step: a phone number and SMS code form, plus WeChat and Weibo
 * sign-in. Clicks go to three presenters from the factory, one for each view role this activity
 * implements. The activity passes itself as the view: getters supply input, and showCreate and the
 * two showResult overloads take results. showCreate starts a 60-second countdown in
 * CountdownHandler, which re-posts itself each second and updates the code button. A good code
 * check opens RegisterCompleteActivity with the phone and code; a social login opens HomeActivity
 * and posts a BoolPair event.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseActivity;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.push.PushManager;

import com.dorvovo.common.constant.MessageCodes;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.HistoryView;
import com.dorvovo.presenter.presenter.MessageView;
import com.dorvovo.presenter.presenter.NotifyView;
import com.dorvovo.presenter.view.CreateNameView;
import com.dorvovo.presenter.view.CreateTokenView;
import com.dorvovo.presenter.view.LoginView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velnonex.baselibrary.share.ShareManager;
import com.velnonex.baselibrary.widget.ClearEditText;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.LoginResp;
import io.swagger.client.model.SnsUserRegLogin;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity implements TextWatcher, View.OnClickListener, CreateTokenView, CreateNameView, LoginView {
    HistoryView snsLoginPresenter;
    SnsUserRegLogin snsUser;
    private ClearEditText codeInput;
    private ClearEditText phoneInput;
    private Button getCodeButton;
    private Button nextButton;
    private NotifyView codeVerifyPresenter;
    private MessageView registerPresenter;
    private CountdownHandler countdownHandler;
    /**
     * Wall-clock time in milliseconds when the code-button countdown ends. It stays 0 until
     * showCreate sets it to now plus 60000.
     */
    private long deadlineMillis = 0;
    private String phone;
    private String code;
    private ImageView weixinButton;
    private ImageView weiboButton;
    private ShareManager shareHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_blue);
        codeInput = (ClearEditText) findViewById(R.id.code);
        phoneInput = (ClearEditText) findViewById(R.id.phone);
        getCodeButton = (Button) findViewById(R.id.get_code);
        nextButton = (Button) findViewById(R.id.next);
        weixinButton = (ImageView) findViewById(R.id.weixin_sso);
        weiboButton = (ImageView) findViewById(R.id.weibo_sso);
    }

    @Override
    protected void initListeners() {
        // Each cast picks which createPresenter overload the factory uses, so each view interface gets its
        // own presenter. Changing a cast changes which presenter a field holds.
        registerPresenter = PresenterFactory.getInstance().createPresenter((CreateTokenView) this);
        // Created before any click can start a countdown. showCreate posts to it without a null
        // check.
        countdownHandler = new CountdownHandler(this);
        codeVerifyPresenter = PresenterFactory.getInstance().createPresenter((CreateNameView) this);
        snsLoginPresenter = PresenterFactory.getInstance().createPresenter((LoginView) this);
        shareHelper = new ShareManager(this, true);
    }

    @Override
    protected void initData() {

        // 设置监听
        phoneInput.addTextChangedListener(this);
        codeInput.addTextChangedListener(this);

        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // 注册微信登录
        weixinButton.setOnClickListener(this);

        weiboButton.setOnClickListener(this);

        shareHelper.setAuthCallback(new RegisterShareListener(this));
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view by identity and runs on its own; a view that
        // matches none of them does nothing.
        if(v == nextButton){
            codeVerifyPresenter.onNotifyCleared();
        }
        if(v == getCodeButton){
            // 获取验证码
            registerPresenter.onMessagesRead();
        }

        if(v == weixinButton){
            // ShareManager runs the authorization, and its outcome arrives through the
            // RegisterShareListener set in initData.
            shareHelper.authorize(SHARE_MEDIA.WEIXIN);
        }

        if(v == weiboButton){
            shareHelper.authorize(SHARE_MEDIA.SINA);
        }
    }

    @Override
    public void showResult(LoginResp loginResp) {
        // 三方登录， 跳转到首页
        Intent home = new Intent(this, HomeActivity.class);
        startActivity(home);

        //注册推送的账户绑定
        PushManager.syncAccountBinding();
        // Any EventBus subscriber to BoolPair gets this event; ShowBoxActivity.onLoginEvent
        // reloads its list when it arrives.
        EventBus.getDefault().post(new BoolPair(true, true));

        // HomeActivity is already started, so finishing removes the registration screen from the
        // back stack.
        finish();
    }

    @Override
    public SnsUserRegLogin getSnsLogin() {
        // Returns snsUser as it stands; the field is package-visible and null until something
        // assigns it.
        return snsUser;
    }

    @Override
    public void showCreate(CreateResponse createResponse) {
        // Example: if now is 1000000, the deadline is 1060000. The first MSG_COUNTDOWN is handled
        // almost at once and shows 59, or 60 if no millisecond has passed.
        deadlineMillis = System.currentTimeMillis() + 60000;
        countdownHandler.sendEmptyMessage(MessageCodes.MSG_COUNTDOWN);
    }

    @Override
    public void showResult(CreateResponse createResponse) {
        // 短信验证成功，跳转到完善信息界面
        Intent intent = new Intent(this, RegisterCompleteActivity.class);
        // These extra keys must match what RegisterCompleteActivity.initListeners reads. The
        // values are the copies cached by getPhone and getCode, so each is null if its getter
        // never ran.
        intent.putExtra("code", code);
        intent.putExtra("phone", phone);
        startActivity(intent);
        finish();
    }

    @Override
    public String getPhone() {
        // Caches the trimmed value so showResult can forward exactly what the presenter sent.
        phone = phoneInput.getText().toString().trim();
        return phone;
    }

    @Override
    public String getCode() {
        // Cached like phone, so the code forwarded to RegisterCompleteActivity is the trimmed
        // value.
        code = codeInput.getText().toString().trim();
        return code;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both input fields use this watcher, so after any edit in either field the next button is
        // enabled only when both are non-empty.
        nextButton.setEnabled(isInputValid());
    }

    private boolean isInputValid() {
        // Checks the raw text, so a field holding only spaces counts as filled, even though
        // getPhone and getCode trim it.
        return !TextUtils.isEmpty(codeInput.getText()) && !TextUtils.isEmpty(phoneInput.getText());
    }

    @Override
    public void afterTextChanged(Editable s) {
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

    /**
     * Static with a weak reference, so delayed messages still queued don't hold the activity. Once
     * the activity has been collected, messages are ignored.
     */
    public static class CountdownHandler extends Handler {
        private WeakReference<RegisterActivity> activityRef;

        public CountdownHandler(RegisterActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RegisterActivity activity = activityRef.get();
            if (activity != null) {
                // An MSG_SMS_CODE message carries the code text in obj. Setting it into codeInput
                // also fires onTextChanged, which updates the next button.
                if (msg.what == MessageCodes.MSG_SMS_CODE) {
                    activity.codeInput.setText((String) msg.obj);
                }
                if (msg.what == MessageCodes.MSG_COUNTDOWN) {
                    // Remaining milliseconds. The integer division below shows whole seconds, so
                    // 42750 ms displays 42.
                    long countdown = activity.deadlineMillis - System.currentTimeMillis();
                    if (countdown > 0) {
                        activity.getCodeButton.setText(String.format(activity.getString(R.string.get_code_later), countdown / 1000));
                        activity.getCodeButton.setEnabled(false);
                        // While time remains, the handler re-posts itself every second and keeps
                        // the button disabled.
                        sendEmptyMessageDelayed(MessageCodes.MSG_COUNTDOWN, 1000);
                    } else {
                        // Deadline reached: put back the get-code label and allow a new request.
                        activity.getCodeButton.setText(R.string.title_get_code);
                        activity.getCodeButton.setEnabled(true);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerPresenter.destroy();
    }

}
