/*
 * Completion handler for a Qiniu upload that turns the upload response into a profile change: it
 * reads the numeric id from the response JSON and passes it as the avatar id in a UserUpdate to
 * the profile presenter.
 */
package cn.dorvovo.mobile.gui;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import io.swagger.client.model.UserUpdate;

import org.json.JSONObject;

/**
 * 头像上传完成处理器。
 */
class AvatarUploadHandler implements UpCompletionHandler {

    final UserSettingActivity activity;

    AvatarUploadHandler(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // 上传失败时没有响应内容
        if (response == null) {
            return;
        }
        // optInt gives 0 when the id key is missing or not numeric, and that 0 is still sent as
        // the avatar id.
        int avatarId = response.optInt("id");
        UserUpdate update = new UserUpdate();
        update.setAvatarId(avatarId);
        activity.profilePresenter.onProfileUpdated(update);
    }
}
