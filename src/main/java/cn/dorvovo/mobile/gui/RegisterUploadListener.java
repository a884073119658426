/*
 * Finishes an avatar upload on the registration screen. It stores the returned id, checks the form
 * again and shows the local file as the avatar.
 */
package cn.dorvovo.mobile.gui;

import android.net.Uri;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class RegisterUploadListener implements UpCompletionHandler {

    final RegisterCompleteActivity activity;

    RegisterUploadListener(RegisterCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // A failed upload has no response.
        if (response == null) {
            return;
        }
        // optInt gives 0 when the response has no "id".
        activity.avatarId = response.optInt("id");

        // The form is checked again only after avatarId has been set.
        activity.completeButton.setEnabled(activity.isFormValid());
        // The picture comes from the local avatarFile, not from the upload response. Its
        // java.io.File URI is converted into an android Uri.
        activity.avatarView.setImageURI(Uri.parse(activity.avatarFile.toURI().toString()));
    }
}
