/*
 * Handles taps in a video's quick menu by matching the tapped item's title against the later, like
 * and share string resources. The two toggle actions run only when a video is set and
 * LoginRedirect.redirectToLogin returns false. Each one reads the current flag on the owner's
 * Video to choose between the adding and removing presenter call. Share lazily builds a popup that
 * is stored on the owner and reused.
 */
package cn.dorvovo.mobile.videomenu;

import android.app.Activity;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.quickmenu.MenuItem2;
import cn.dorvovo.mobile.quickmenu.OnMenuItemClickListener;
import cn.dorvovo.mobile.share.ShareText;
import cn.dorvovo.mobile.share.SharePopupWindow;
import cn.dorvovo.mobile.ui.LoginRedirect;

import com.dorvovo.presenter.presenter.LoginSession;

class MenuClickListener implements OnMenuItemClickListener {

    final VideoMenuPresenter owner;

    MenuClickListener(VideoMenuPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onMenuItemClick(MenuItem2 item) {
        // Short-circuit order means redirectToLogin is called only for the matching item with a
        // video present.
        if (item.getTitle().equals(owner.context.getString(R.string.menu_later)) && owner.video != null
                && !LoginRedirect.redirectToLogin(owner.context)) {
            // A null flag counts as not delayed, so the adding call is made.
            if (owner.video.getIsDelayed() != null && owner.video.getIsDelayed()) {
                owner.laterPresenter.onSyncDone(LoginSession.getInstance().getUserId(), owner.video.getId());
            } else {
                owner.laterPresenter.onSyncRange(LoginSession.getInstance().getUserId(), owner.video.getId());
            }
        }
        if (item.getTitle().equals(owner.context.getString(R.string.menu_like)) && owner.video != null
                && !LoginRedirect.redirectToLogin(owner.context)) {
            // A null liked flag counts as not liked, so onItemSelected is sent.
            if (owner.video.getIsLiked() != null && owner.video.getIsLiked()) {
                owner.likePresenter.onItemDeselected(owner.video.getId());
            } else {
                owner.likePresenter.onItemSelected(owner.video.getId());
            }
        }
        // Unlike the other two actions, sharing does not go through the login check.
        if (item.getTitle().equals(owner.context.getString(R.string.menu_share))) {
            // The share window is built once and reused; its content is set from the pressed
            // video before every show.
            if (owner.shareDialog == null) {
                // The popup needs an Activity; otherwise the tap is dropped and nothing is shown.
                if (!(owner.context instanceof Activity)) {
                    return;
                }
                owner.shareDialog = new SharePopupWindow((Activity) owner.context, owner.anchorView);
            }
            // The popup may already be created with no video set, in which case nothing is shown.
            if (owner.video != null) {
                // An empty string stands in for the image URL when the video has no uploaded image
                // file.
                owner.shareDialog.setShareContent(ShareText.videoUrl(owner.video.getId()),
                        ShareText.defaultShareTitle(),
                        owner.video.getUploadImgFile() != null ? owner.video.getUploadImgFile().getUrl() : "",
                        ShareText.withShareTitle(owner.video.getName()), true, false);
                owner.shareDialog.show();
            }
        }
    }
}
