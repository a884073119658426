/*
 * Fills the phone field from the "data" extra and enables the Next button only while isFormValid
 * passes; the check runs on every edit of any of the three fields. The presenters pull the values
 * through getPhone, getCode and getPassword. showCreate starts the countdown. showUpdate shows a
 * toast, posts a NamedFlag with the cached phone number on the default EventBus and closes the
 * screen. CountdownHandler also writes an incoming code into the code field.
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
import cn.dorvovo.mobile.event.NamedFlag;

import com.dorvovo.common.constant.MessageCodes;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.MessageView;
import com.dorvovo.presenter.presenter.ModalView;
import com.dorvovo.presenter.view.CreateTokenView;
import com.dorvovo.presenter.view.UpdateView;
import com.velnonex.baselibrary.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.UpdateResponse;

import java.lang.ref.WeakReference;

/**
 * Phone binding form. The get-code button asks smsCodePresenter for a code, which starts a
 * 60-second countdown, and Next submits through bindPhonePresenter.
 */
public class BindPhoneActivity extends BaseActivity implements TextWatcher, View.OnClickListener, CreateTokenView, UpdateView {

    private ClearEditText codeInput;
    private ClearEditText phoneInput;
    private ClearEditText passwordInput;

    private Button getCodeButton;
    private Button nextButton;

    private MessageView smsCodePresenter;
    private ModalView bindPhonePresenter;

    private String phoneNumber;
    private CountdownHandler countdownHandler;
    /**
     * Wall-clock time in ms when the get-code button unlocks. It is 0 until showCreate sets it,
     * and the handler compares it with System.currentTimeMillis() on each tick.
     */
    private long countdownEndTime = 0;

    @Override
    protected void initViews() {
        codeInput = (ClearEditText) findViewById(R.id.code);
        phoneInput = (ClearEditText) findViewById(R.id.phone);
        passwordInput = (ClearEditText) findViewById(R.id.new_password);

        getCodeButton = (Button) findViewById(R.id.get_code);
        nextButton = (Button) findViewById(R.id.next);
    }

    @Override
    protected void initListeners() {
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_blue);

        phoneInput.setText(getIntent().getStringExtra("data"));
        smsCodePresenter = PresenterFactory.getInstance().createPresenter3(this);
        bindPhonePresenter = PresenterFactory.getInstance().createPresenter((UpdateView) this);

        // The no-argument Handler constructor binds to the calling thread's looper, so messages
        // are handled on the thread that runs initListeners.
        countdownHandler = new CountdownHandler(this);
    }

    @Override
    protected void initData() {
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // One watcher serves all three fields, so any edit re-checks the whole form.
        passwordInput.addTextChangedListener(this);
        codeInput.addTextChangedListener(this);
        phoneInput.addTextChangedListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void onClick(View v) {
        if (v == nextButton) {
            bindPhonePresenter.onModalDismissed();
        }

        if (v == getCodeButton) {
            smsCodePresenter.onMessagesRead();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Until the first edit, the button keeps whatever enabled state the layout gives it.
        nextButton.setEnabled(isFormValid());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private boolean isFormValid() {
        // Code and phone only need to be non-empty. The password must be at least 6 characters
        // after trimming, so "  abc12 " (5 after trim) keeps Next disabled.
        return !TextUtils.isEmpty(codeInput.getText())
                && passwordInput.getText().toString().trim().length() >= 6
                && !TextUtils.isEmpty(phoneInput.getText());
    }

    @Override
    public void showCreate(CreateResponse createResponse) {
        // Sets the end 60,000 ms ahead and sends the first tick at once, so the button is disabled
        // straight away.
        countdownEndTime = System.currentTimeMillis() + 1000 * 60;
        countdownHandler.sendEmptyMessage(MessageCodes.MSG_COUNTDOWN);
    }

    @Override
    public String getPhone() {
        // Caches the number that showUpdate publishes, so this must be called before binding
        // succeeds.
        phoneNumber = phoneInput.getText().toString().trim();
        return phoneNumber;
    }

    @Override
    public String getCode() {
        return codeInput.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return passwordInput.getText().toString().trim();
    }

    @Override
    public void showUpdate(UpdateResponse updateResponse) {
        Toast.makeText(this,"手机号绑定成功",Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new NamedFlag(phoneNumber));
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
        smsCodePresenter.destroy();
        bindPhonePresenter.destroy();
    }

    // Fills in a received code and ticks the get-code button once per second until the countdown ends.
    public static class CountdownHandler extends Handler {
        /**
         * Weak, so a pending delayed tick does not keep a closed activity alive; ticks that arrive
         * after it is collected do nothing.
         */
        private WeakReference<BindPhoneActivity> activityRef;

        public CountdownHandler(BindPhoneActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BindPhoneActivity activity = activityRef.get();
            if (activity != null) {
                if (msg.what == MessageCodes.MSG_SMS_CODE) {
                    // MSG_SMS_CODE must carry the code as a String in obj.
                    activity.codeInput.setText((String) msg.obj);
                }

                if (msg.what == MessageCodes.MSG_COUNTDOWN) {
                    // Example: 59,400 ms left gives 59 (integer division) in the label, the button
                    // stays disabled and another tick is queued 1000 ms later. Once diff is 0 or
                    // less, the title and enabled state return and no further tick is queued.
                    long diff = activity.countdownEndTime - System.currentTimeMillis();
                    if (diff > 0) {
                        activity.getCodeButton.setText(String.format(activity.getString(R.string.get_code_later), diff / 1000));
                        activity.getCodeButton.setEnabled(false);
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
