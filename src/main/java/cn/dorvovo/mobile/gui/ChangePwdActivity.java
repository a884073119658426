/*
 * Lets the user change the account password using the phone number passed in the intent, an SMS
 * code and a new password. One TextWatcher is registered on all three inputs and enables the next
 * button while the form is valid. The get-code button calls the code presenter and the next button
 * calls the reset presenter, while getPhone, getCode and getPassword hand back the trimmed input.
 * showCreate starts a 60-second countdown that CountdownHandler draws on the get-code button.
 * After showUpdate the user presenter is refreshed, and the screen closes either in showLogin or
 * in hideProgress once passwordUpdated is true; the hideProgress path also posts BoolPair(false)
 * on EventBus.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseActivity;
import cn.dorvovo.mobile.event.BoolPair;

import com.dorvovo.common.constant.MessageCodes;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.ListRefreshView;
import com.dorvovo.presenter.presenter.MessageView;
import com.dorvovo.presenter.presenter.SnackbarView;
import com.dorvovo.presenter.view.CreateTokenView;
import com.dorvovo.presenter.view.LoginRespView;
import com.dorvovo.presenter.view.UpdateNameView;
import com.velnonex.baselibrary.widget.ClearEditText;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.LoginResp;
import io.swagger.client.model.UpdateResponse;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class ChangePwdActivity extends BaseActivity implements TextWatcher, View.OnClickListener, CreateTokenView, LoginRespView, UpdateNameView {

    private ClearEditText codeInput;
    private Button nextButton;
    private ClearEditText phoneInput;
    private ClearEditText newPasswordInput;
    private Button getCodeButton;
    private MessageView codePresenter;
    private SnackbarView resetPresenter;
    /**
     * Drives the get-code countdown and can fill in a received code. It is created in
     * initListeners.
     */
    private CountdownHandler countdownHandler;
    /**
     * Wall-clock time in milliseconds at which the countdown ends. It stays 0 until showCreate
     * sets it.
     */
    private long codeExpireTime = 0;
    private ListRefreshView userPresenter;
    /**
     * True only between a successful showUpdate and the next click on the next button.
     * hideProgress closes the screen only while this is set.
     */
    private boolean passwordUpdated = false;

    @Override
    protected void initViews() {
        codeInput = (ClearEditText) findViewById(R.id.code);
        phoneInput = (ClearEditText) findViewById(R.id.phone);
        newPasswordInput = (ClearEditText) findViewById(R.id.new_password);
        getCodeButton = (Button) findViewById(R.id.get_code);
        nextButton = (Button) findViewById(R.id.next);
    }

    @Override
    protected void initListeners() {
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_blue);
        // Prefills the phone field from the "data" extra. Without that extra the field starts
        // empty.
        phoneInput.setText(getIntent().getStringExtra("data"));
        codePresenter = PresenterFactory.getInstance().createPresenter2(this);
        resetPresenter = PresenterFactory.getInstance().createPresenter((UpdateNameView) this);
        userPresenter = PresenterFactory.getInstance().createPresenter((LoginRespView) this);
        // Handler() binds to the Looper of the thread that constructs it, so countdown messages
        // run on that thread and can touch the views directly.
        countdownHandler = new CountdownHandler(this);
    }

    @Override
    protected void initData() {
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        newPasswordInput.addTextChangedListener(this);
        codeInput.addTextChangedListener(this);
        phoneInput.addTextChangedListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void onClick(View v) {
        if (v == nextButton) {
            resetPresenter.onSnackbarShown();
            // Cleared before each submit, so a hideProgress that ends a failed attempt leaves the
            // screen open instead of closing it.
            passwordUpdated = false;
        }
        if (v == getCodeButton) {
            codePresenter.onMessagesRead();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit in any of the three fields re-checks the whole form, so the button follows the
        // latest state of all inputs.
        nextButton.setEnabled(isFormValid());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private boolean isFormValid() {
        // For example, with a code and a phone entered, a password of " abc12 " trims to 5
        // characters and keeps the button disabled. One more character enables it.
        return !TextUtils.isEmpty(codeInput.getText()) &&
                newPasswordInput.getText().toString().trim().length() >= 6 &&
                !TextUtils.isEmpty(phoneInput.getText());
    }

    @Override
    public void showCreate(CreateResponse body) {
        // For example, a success at time t ends the countdown at t + 60000. The first tick is sent
        // at once so the button changes immediately.
        codeExpireTime = System.currentTimeMillis() + 60 * 1000;
        countdownHandler.sendEmptyMessage(MessageCodes.MSG_COUNTDOWN);
    }

    @Override
    public String getPhone() {
        return phoneInput.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return codeInput.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return newPasswordInput.getText().toString().trim();
    }

    @Override
    public void showLogin(LoginResp body) {
        finish();
    }

    @Override
    public void showUpdate(UpdateResponse body) {
        Toast.makeText(this, "密码修改成功", Toast.LENGTH_SHORT).show();
        passwordUpdated = true;
        // Refreshes the user through the login presenter; this screen closes in showLogin, or
        // in hideProgress once passwordUpdated is set.
        userPresenter.onListRefreshed();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideProgress() {
        // With the flag false nothing happens here, so only a hideProgress that follows showUpdate
        // closes the screen.
        if (passwordUpdated) {
            // Every EventBus subscriber gets this. The list screens in this document answer false
            // by refreshing their error state and do not reload.
            EventBus.getDefault().post(new BoolPair(false));
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        codePresenter.destroy();
        resetPresenter.destroy();
    }

    public static class CountdownHandler extends Handler {
        /**
         * Held weakly so that queued delayed ticks do not keep a closed activity alive. Once the
         * activity has been collected, incoming messages are ignored.
         */
        private WeakReference<ChangePwdActivity> activityRef;

        public CountdownHandler(ChangePwdActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ChangePwdActivity activity = activityRef.get();
            if (activity != null) {
                if (msg.what == MessageCodes.MSG_SMS_CODE) {
                    // MSG_SMS_CODE expects a String in msg.obj holding the code.
                    activity.codeInput.setText((String) msg.obj);
                }
                if (msg.what == MessageCodes.MSG_COUNTDOWN) {
                    // For example, 59400 ms remaining shows 59 by integer division, and the next
                    // tick is queued one second later. This repeats until delta reaches 0 or less.
                    long delta = activity.codeExpireTime - System.currentTimeMillis();
                    if (delta > 0) {
                        activity.getCodeButton.setText(String.format(activity.getString(R.string.get_code_later), delta / 1000));
                        activity.getCodeButton.setEnabled(false);
                        sendEmptyMessageDelayed(MessageCodes.MSG_COUNTDOWN, 1000);
                    } else {
                        // Restores the idle label and re-enables the button. No new tick is
                        // queued, so the loop ends here.
                        activity.getCodeButton.setText(R.string.title_get_code);
                        activity.getCodeButton.setEnabled(true);
                    }
                }
            }
        }
    }

}
