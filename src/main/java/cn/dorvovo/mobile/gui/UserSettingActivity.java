/*
 * Profile settings screen for the User passed in the intent. It shows the nickname, birthday,
 * gender, phone, avatar and linked social accounts, and onClick routes each tap to a dialog,
 * picker or other screen. An edited value waits in a pending field until showUpdateResult copies
 * it into the user and the views. snsLoginInfo is returned to the presenter through getSnsLogin
 * and applied in showResult. The user is posted on EventBus whenever the screen pauses, and a
 * NamedFlag event brings in a newly bound phone number.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseActivity;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.event.NamedFlag;
import cn.dorvovo.mobile.gui.dialog.ChoiceDialog;
import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;
import cn.dorvovo.mobile.gui.dialog.MessageDialog;
import cn.dorvovo.mobile.upload.UploadHelper;
import cn.dorvovo.mobile.push.PushManager;
import cn.dorvovo.mobile.x5browser.WebViewActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.velnonex.baselibrary.helper.IntentHelper;
import com.velnonex.baselibrary.share.ShareManager;
import com.velnonex.baselibrary.takephoto.TakePhotoDialog;
import com.velnonex.baselibrary.util.FormatUtils;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.AccountPresenter;
import com.dorvovo.presenter.presenter.UploadTokenPresenter;
import com.dorvovo.presenter.presenter.UserUpdatePresenter;
import com.dorvovo.presenter.view.DeleteResponseView;
import com.dorvovo.presenter.view.UpdateSnsView;
import com.dorvovo.presenter.view.UploadTokenView;
import com.dorvovo.presenter.view.UserUpdateView;

import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.SnsUserRegLogin;
import io.swagger.client.model.TakeFile;
import io.swagger.client.model.UpdateResponse;
import io.swagger.client.model.UploadToken;
import io.swagger.client.model.User;
import io.swagger.client.model.UserUpdate;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSettingActivity extends BaseActivity implements View.OnClickListener,
        UpdateSnsView, UserUpdateView, UploadTokenView, DeleteResponseView, DatePickerDialog.OnDateSetListener {
    /**
     * Null when the intent has no "user_data" extra; then onClick ignores every tap and the views
     * keep their layout defaults.
     */
    private User user;
    private TextView phoneView;
    private SimpleDraweeView avatarView;
    private TextView nicknameView;
    private TextView birthView;
    private TextView genderView;
    private TextView feedbackTitleView;
    private TextView generalTitleView;
    private TextView gradeTitleView;
    private TextView passwordTitleView;
    private ImageView wechatIcon;
    private ImageView weiboIcon;
    private TextView aboutusTitleView;
    private Button logoutButton;
    private RelativeLayout passwordLayout;

    @Override
    protected void initViews() {
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_gray);
        avatarView = (SimpleDraweeView) findViewById(R.id.avatar);
        nicknameView = (TextView) findViewById(R.id.nickname);
        birthView = (TextView) findViewById(R.id.birth);
        genderView = (TextView) findViewById(R.id.gender);
        feedbackTitleView = (TextView) findViewById(R.id.feedback_title);
        generalTitleView = (TextView) findViewById(R.id.general_title);
        gradeTitleView = (TextView) findViewById(R.id.grade_title);
        passwordTitleView = (TextView) findViewById(R.id.password_title);
        phoneView = (TextView) findViewById(R.id.phone);
        weiboIcon = (ImageView) findViewById(R.id.sns_weibo);
        wechatIcon = (ImageView) findViewById(R.id.sns_wechat);
        aboutusTitleView = (TextView) findViewById(R.id.aboutus_title);
        logoutButton = (Button) findViewById(R.id.logout);
        passwordLayout = (RelativeLayout) findViewById(R.id.password_layout);
    }

    @Override
    protected void initListeners() {
        // Besides reading the user, this method creates the presenters and shareHelper. initData
        // uses shareHelper, so this method must run first.
        user = (User) getIntent().getSerializableExtra("user_data");

        // The casts pick the createPresenter overload for each view interface this activity
        // implements.
        uploadPresenter = PresenterFactory.getInstance().createPresenter((UploadTokenView) this);
        profilePresenter = PresenterFactory.getInstance().createPresenter((UserUpdateView) this);
        snsBindPresenter = PresenterFactory.getInstance().createPresenter((UpdateSnsView) this);

        if (user != null) {
            nicknameView.setText(user.getNickname());
            birthView.setText(FormatUtils.formatDate(user.getBirthday()));
            // Gender code 1 shows "男", and any other value shows "女"; showUpdateResult writes the
            // codes back with the same mapping.
            genderView.setText(user.getGender() == 1? "男" : "女");
            phoneView.setText(FormatUtils.formatPhone(user.getMobilePhoneNumber()));
            if (user.getAvatarFile() != null) {
                avatarView.setImageURI(Uri.parse(user.getAvatarFile().getUrl()));
            }
            // A null flag counts as not bound, in both this check and the Weibo one below.
            wechatIcon.setImageResource(user.getIsWechat() != null && user.getIsWechat() ?
                    R.drawable.ic_setting_login_wechat_green2 : R.drawable.ic_setting_login_wechat_grey2);
            weiboIcon.setImageResource(user.getIsWeibo() != null && user.getIsWeibo() ?
                    R.drawable.ic_setting_login_weibo_red2 : R.drawable.ic_setting_login_weibo_grey2);
            // The password row appears only when there is a phone number, because
            // ChangePwdActivity receives that number.
            if (TextUtils.isEmpty(user.getMobilePhoneNumber())) {
                passwordLayout.setVisibility(View.GONE);
            } else {
                passwordLayout.setVisibility(View.VISIBLE);
            }
        }
        shareHelper = new ShareManager(this,true);
    }

    @Override
    protected void initData() {
        nicknameView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        birthView.setOnClickListener(this);
        genderView.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        passwordTitleView.setOnClickListener(this);
        wechatIcon.setOnClickListener(this);
        weiboIcon.setOnClickListener(this);
        generalTitleView.setOnClickListener(this);
        feedbackTitleView.setOnClickListener(this);
        gradeTitleView.setOnClickListener(this);
        aboutusTitleView.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        // Registration here is paired with unregister in onDestroy.
        shareHelper.setAuthCallback(new UserSettingShareListener(this));
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void onClick(View view) {
        // With no user, no tap does anything.
        if (user != null) {
            switch (view.getId()) {
                case R.id.phone:
                    startActivity(new Intent(this, BindPhoneActivity.class));
                    break;
                case R.id.avatar:
                    // The picker is built on the first avatar tap and reused after that.
                    // pendingAvatarFile is reset only when the picker is built.
                    if (photoPicker == null) {
                        pendingAvatarFile = null;
                        photoPicker = new TakePhotoDialog(this, new AvatarFileCallback(this));
                    }
                    photoPicker.show();
                    break;
                case R.id.nickname:
                    showNicknameDialog();
                    break;
                case R.id.birth:
                    showBirthdayPicker();
                    break;
                case R.id.gender:
                    showGenderDialog();
                    break;
                case R.id.password_title:
                    Intent intent = new Intent(this, ChangePwdActivity.class);
                    intent.putExtra("data", user.getMobilePhoneNumber());
                    startActivity(intent);
                    break;
                case R.id.sns_wechat:
                    // Authorization starts only for an account that is not yet bound; tapping a
                    // bound account's icon does nothing.
                    if (user.getIsWechat() == null || !user.getIsWechat()) {
                        shareHelper.authorize(SHARE_MEDIA.WEIXIN);
                    }
                    break;
                case R.id.sns_weibo:
                    if (user.getIsWeibo() == null || !user.getIsWeibo()) {
                        shareHelper.authorize(SHARE_MEDIA.SINA);
                    }
                    break;
                case R.id.general_title:
                    startActivity(new Intent(this, GeneralSettingActivity.class));
                    break;
                case R.id.feedback_title:
                    IntentHelper.sendEmail(this, "feedback@company.example", "");
                    break;
                case R.id.grade_title:
                    IntentHelper.rateApp(this);
                    break;
                case R.id.aboutus_title:
                    Intent intent2 = new Intent(this, WebViewActivity.class);
                    intent2.putExtra("data", "http://www.company.example/about");
                    startActivity(intent2);
                    break;
                case R.id.logout:
                    // Built once and reused; confirming is handled by UserSettingRefreshListener.
                    if (logoutDialog == null) {
                        logoutDialog = new ConfirmDialog(this, "","确定要退出登录吗？");
                        logoutDialog.setCallback(new UserSettingRefreshListener(this));
                    }
                    logoutDialog.show();
                    break;
            }
        }
    }

    @Override
    public void showDelete(DeleteResponse response) {
        PushManager.syncAccountBinding();
        EventBus.getDefault().post(new BoolPair(false));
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
    public void showUpdateResult(UpdateResponse response) {
        // Only one branch runs for each response, in the order avatar, birthday, then nickname and
        // gender. For example, if pendingBirthday and pendingNickname are both set, this response
        // applies the birthday and the nickname waits for the next one.
        if (pendingAvatarFile != null) {
            // The local file's URI is shown at once and is also stored as the user's avatar URL.
            avatarView.setImageURI(Uri.parse(pendingAvatarFile.toURI().toString()));
            TakeFile takeFile = new TakeFile();
            takeFile.setUrl(pendingAvatarFile.toURI().toString());
            pendingAvatarFile = null;
            user.setAvatarFile(takeFile);
        } else if (pendingBirthday != null){
            birthView.setText(FormatUtils.formatDate(pendingBirthday));
            user.setBirthday(pendingBirthday);
            pendingBirthday = null;
        } else {
            if (pendingNickname != null) {
                user.setNickname(pendingNickname);
                nicknameView.setText(pendingNickname);
                pendingNickname = null;
            }
            if (pendingGender != null) {
                // "男" maps to 1 and any other label to 0.
                user.setGender(pendingGender.equals("男") ? 1 : 0);
                genderView.setText(pendingGender);
                pendingGender = null;
            }
        }
    }

    @Override
    public UserUpdate getUpdate() {
        return null;
    }

    @Override
    public void showUploadToken(UploadToken uploadToken) {
        // pendingAvatarFile must still be set when the token arrives. It is cleared only in
        // showUpdateResult.
        UploadHelper.getInstance().upload(pendingAvatarFile, uploadToken.getUploadToken(), new AvatarUploadHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) {
            shareHelper.handleActivityResult(requestCode, resultCode, data);
        }
        if (photoPicker != null) {
            photoPicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    private void showBirthdayPicker() {
    // The picker opens on today's date.
    Calendar calendar = Calendar.getInstance();
    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
    );
    datePickerDialog.setTitle(getString(R.string.select_birthday));
    datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
}

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // The month is zero-based, as in Calendar, and the time-of-day fields keep the current
        // clock. For example, year 1990, month 0 and day 15 give 15 January 1990 at the present
        // time.
        Calendar newBirthday = Calendar.getInstance();
        newBirthday.set(year, month, day);
        // Stored before the request so that showUpdateResult can apply it once the update
        // succeeds.
        pendingBirthday = newBirthday.getTime();
        UserUpdate update = new UserUpdate();
        update.setBirthday(pendingBirthday);
        profilePresenter.onProfileUpdated(update);
    }

    /**
     * The dialog is built on the first call and shown on every call, and the same holds for
     * showGenderDialog.
     */
    private void showNicknameDialog() {
        if (nicknameDialog == null) {
            nicknameDialog = new MessageDialog(this, "要换个昵称吗？", "输入昵称", new NicknameInputCallback(this));
        }
        nicknameDialog.show();
    }

    private void showGenderDialog() {
        if (genderDialog == null) {
            // The options come from R.array.gender_list, and GenderSelectCallback receives the
            // choice.
            genderDialog = new ChoiceDialog(this, "选择性别", getResources().getStringArray(R.array.gender_list),
                    new GenderSelectCallback(this));
        }
        genderDialog.show();
    }

    @Override
    public void showResult(UpdateResponse resp) {
        if (snsLoginInfo != null) {
            if (snsLoginInfo.getType() == SnsUserRegLogin.TypeEnum.wechat) {
                user.setIsWechat(true);
                wechatIcon.setImageResource(R.drawable.ic_setting_login_wechat_green2);
            }
            if (snsLoginInfo.getType() == SnsUserRegLogin.TypeEnum.weibo) {
                user.setIsWeibo(true);
                weiboIcon.setImageResource(R.drawable.ic_setting_login_weibo_red2);
            }
            snsLoginInfo = null;
        }
    }

    @Override
    public SnsUserRegLogin getSnsLogin() {
        return snsLoginInfo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        snsBindPresenter.destroy();
        profilePresenter.destroy();
        uploadPresenter.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode lets the handler touch views directly. The flag's name carries the new
     * phone number, and a bound number also brings back the password row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhone(NamedFlag namedFlag) {
        if (namedFlag.isActive() && user != null) {
            user.setMobilePhoneNumber(namedFlag.getName());
            phoneView.setText(FormatUtils.formatPhone(namedFlag.getName()));
            passwordLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The possibly edited user is broadcast whenever the screen pauses, so other screens pick
        // up the changes; EventBus cannot post null.
        if (user != null) {
            EventBus.getDefault().post(user);
        }
    }

    private ChoiceDialog genderDialog;
    private MessageDialog nicknameDialog;
    private ConfirmDialog logoutDialog;
    private TakePhotoDialog photoPicker;

    UserUpdatePresenter profilePresenter;
    UploadTokenPresenter uploadPresenter;

    /**
     * Returned to the presenter through getSnsLogin and cleared in showResult after it has been
     * applied.
     */
    SnsUserRegLogin snsLoginInfo;
    AccountPresenter snsBindPresenter;

    /**
     * Each pending field holds one edit between its request and the response, and showUpdateResult
     * clears it once applied.
     */
    private Date pendingBirthday = null;
    String pendingNickname = null;
    String pendingGender;

    File pendingAvatarFile;
    private ShareManager shareHelper;
}
