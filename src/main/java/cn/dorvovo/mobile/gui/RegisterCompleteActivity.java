/*
 * Runs the second registration step: it collects nickname, password, birthday, sex and an optional
 * avatar for the phone and code passed on by RegisterActivity. The complete button asks
 * completePresenter to create the user. On success the account is bound for push and
 * AccountNavigator takes over. An avatar is uploaded through UploadHelper when
 * uploadTokenPresenter delivers a token to showUploadToken, and RegisterUploadListener gets the
 * result. Listener classes handed this activity watch the fields and dates, and isFormValid
 * decides whether the form is complete.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseActivity;
import cn.dorvovo.mobile.navigation.AccountNavigator;
import cn.dorvovo.mobile.push.PushManager;
import cn.dorvovo.mobile.upload.UploadHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.UploadTokenPresenter;
import com.dorvovo.presenter.presenter.UploadView;
import com.dorvovo.presenter.view.CreateUserView;
import com.dorvovo.presenter.view.UploadTokenView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.velnonex.baselibrary.takephoto.TakePhotoDialog;

import io.swagger.client.model.CreateUserResponse;
import io.swagger.client.model.UploadToken;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class RegisterCompleteActivity extends BaseActivity implements View.OnClickListener, CreateUserView, UploadTokenView, DatePickerDialog.OnDateSetListener {
    SimpleDraweeView avatarView;
    Button completeButton;
    TakePhotoDialog photoPicker;
    UploadTokenPresenter uploadTokenPresenter;
    /**
     * The picked image to upload; showUploadToken hands it to UploadHelper as it is.
     */
    File avatarFile;
    /**
     * Id of the uploaded avatar file; -1 until an upload finishes. The sex is read from the radio
     * buttons by getGender.
     */
    int avatarId = -1;
    private EditText nicknameInput;
    private EditText passwordInput;
    private EditText ageInput;
    private RadioGroup sexGroup;
    private RadioButton maleButton;
    private RadioButton femaleButton;
    private Date birthday;
    private String phone;
    private String code;
    private UploadView completePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_complete;
    }

    @Override
    protected void initViews() {
        ageInput = (EditText) findViewById(R.id.age);
        nicknameInput = (EditText) findViewById(R.id.nickname);
        passwordInput = (EditText) findViewById(R.id.password);
        sexGroup = (RadioGroup) findViewById(R.id.sex_group);
        maleButton = (RadioButton) findViewById(R.id.male);
        femaleButton = (RadioButton) findViewById(R.id.female);
        avatarView = (SimpleDraweeView) findViewById(R.id.avatar);
        completeButton = (Button) findViewById(R.id.complete);
    }

    @Override
    protected void initListeners() {
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_blue);

        Intent intent = getIntent();
        // Extras written by RegisterActivity.showResult. getStringExtra returns null for a missing
        // key, and getPhoneNumber and getCode pass that null on unchanged.
        code = intent.getStringExtra("code");
        phone = intent.getStringExtra("phone");

        uploadTokenPresenter = PresenterFactory.getInstance().createPresenter((UploadTokenView) this);
        completePresenter = PresenterFactory.getInstance().createPresenter((CreateUserView) this);
    }

    @Override
    protected void initData() {

        completeButton.setOnClickListener(this);
        RegisterInputWatcher watcher = new RegisterInputWatcher(this);
        ageInput.addTextChangedListener(watcher);
        nicknameInput.addTextChangedListener(watcher);
        passwordInput.addTextChangedListener(watcher);
        sexGroup.setOnCheckedChangeListener(new RegisterGenderListener(this));

        avatarView.setOnClickListener(new RegisterAvatarClickListener(this));

        ageInput.setOnClickListener(new BirthdayClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if(v == completeButton){
            completePresenter.onUploadFinished();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results go only to photoPicker, and only once it exists; results that arrive
        // while it is null are dropped.
        if (photoPicker != null) {
            photoPicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
        Calendar birthdayTime = Calendar.getInstance();
        // set leaves the time-of-day fields from getInstance in place, so birthday carries the
        // current hour and minute, not midnight.
        birthdayTime.set(year,month, day);
        birthday = birthdayTime.getTime();
        // the picker's month is zero-based
        ageInput.setText(year + "-" + (month + 1) + "-" + day);
        // A picked date can be the last missing field, so validity is checked again. For year
        // 1990, month 4, day 7 the field shows "1990-5-7".
        completeButton.setEnabled(isFormValid());
    }

    @Override
    public void showUploadToken(UploadToken uploadToken) {
        // The token comes from uploadTokenPresenter; the file and token go to the upload together,
        // and RegisterUploadListener receives the outcome.
        UploadHelper.getInstance().upload(avatarFile, uploadToken.getUploadToken(), new RegisterUploadListener(this));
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
        // Only uploadTokenPresenter is destroyed here.
        uploadTokenPresenter.destroy();
    }

    @Override
    public void showResult(CreateUserResponse createUserResponse) {
        // The new account is logged in: bind it to push like a login does.
        PushManager.syncAccountBinding();
        AccountNavigator.afterRegister(this);
        finish();
    }

    @Override
    public String getPhoneNumber() {
        return phone;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getNickname() {
        return nicknameInput.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // Trimmed, the same way isFormValid measures the password length.
        return passwordInput.getText().toString().trim();
    }

    @Override
    public int getAvatarId() {
        // Stays -1 unless an upload has set avatarId.
        return avatarId;
    }

    @Override
    public int getGender() {
        // Returns 1 when male is checked and 0 otherwise, including when neither button is
        // checked.
        int sex = 0;
        if (maleButton.isChecked()) {
            sex = 1;
        } else if (femaleButton.isChecked()) {
            sex = 0;
        }
        return sex;
    }

    @Override
    public Date getBirthday() {
        return birthday;
    }

    final boolean isFormValid() {
        // True only with a non-empty nickname, a trimmed password of at least 6 characters, a
        // chosen birthday and one sex checked. For example, " abc12 " trims to 5 characters and
        // fails. The nickname check uses the raw text, so a nickname of only spaces passes,
        // although getNickname trims it.
        return (!TextUtils.isEmpty(nicknameInput.getText()) && passwordInput.getText().toString().trim().length() >= 6
                && birthday != null && (maleButton.isChecked() || femaleButton.isChecked()));
    }
}
