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

import com.dorvovo.common.constant.MessageCodes;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.MessageView;
import com.dorvovo.presenter.presenter.SnackbarView;
import com.dorvovo.presenter.view.CreateTokenView;
import com.dorvovo.presenter.view.UpdateNameView;
import com.velnonex.baselibrary.widget.ClearEditText;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.UpdateResponse;

import java.lang.ref.WeakReference;

/**
 * Password reset for a logged-out user by phone and SMS code; closes right after the server
 * confirms.
 */
public class ForgetPwdActivity extends BaseActivity implements TextWatcher, View.OnClickListener, CreateTokenView, UpdateNameView {

    private ClearEditText codeInput;
    private Button nextButton;
    private ClearEditText phoneInput;
    private ClearEditText newPasswordInput;
    private Button getCodeButton;
    private MessageView codePresenter;
    private SnackbarView resetPresenter;
    private CountdownHandler countdownHandler;
    private long codeExpireTime = 0;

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
        codePresenter = PresenterFactory.getInstance().createPresenter2(this);
        resetPresenter = PresenterFactory.getInstance().createPresenter((UpdateNameView) this);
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
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void onClick(View v) {
        if (v == nextButton){
            resetPresenter.onSnackbarShown();

        }
        if (v == getCodeButton){
            codePresenter.onMessagesRead();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        nextButton.setEnabled(isFormValid());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private boolean isFormValid() {
        // Unlike the change-password screen, any non-empty new password enables submit here.
        return !TextUtils.isEmpty(codeInput.getText()) &&
                !TextUtils.isEmpty(newPasswordInput.getText()) &&
                !TextUtils.isEmpty(phoneInput.getText());
    }

    @Override
    public void showCreate(CreateResponse body) {
        // Locks the code button for 60 seconds from now; the countdown handler unlocks it at
        // expiry.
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
    public void showUpdate(UpdateResponse body) {
        Toast.makeText(this,"密码重置成功", Toast.LENGTH_SHORT).show();
        // Closing right away also drops the countdown, because the handler ignores messages once
        // the activity is collected.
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
        codePresenter.destroy();
        resetPresenter.destroy();
    }

    /**
     * Same countdown and code-autofill handler as the change-password screen, holding this
     * activity weakly.
     */
    public static class CountdownHandler extends Handler {
        private WeakReference<ForgetPwdActivity> activityRef;

        public CountdownHandler(ForgetPwdActivity activity) {
            super();
            activityRef = new WeakReference<ForgetPwdActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ForgetPwdActivity activity = activityRef.get();
            if (activity != null) {
                if (msg.what == MessageCodes.MSG_SMS_CODE) {
                    activity.codeInput.setText((String) msg.obj);
                }
                if (msg.what == MessageCodes.MSG_COUNTDOWN) {
                    // Remaining time is recalculated on each tick from the expiry; for example,
                    // 30500 ms left displays 30.
                    long delta = activity.codeExpireTime - System.currentTimeMillis();
                    if (delta > 0) {
                        activity.getCodeButton.setText(String.format(activity.getString(R.string.get_code_later), delta / 1000));
                        activity.getCodeButton.setEnabled(false);
                        // Repeats once per second until the expiry passes, and then restores the
                        // label and enables the button.
                        sendEmptyMessageDelayed(MessageCodes.MSG_COUNTDOWN, 1000);
                    } else {
                        activity.getCodeButton.setText(R.string.title_get_code);
                        activity.getCodeButton.setEnabled(true);
                    }
                }
            }
        }
    }

}
