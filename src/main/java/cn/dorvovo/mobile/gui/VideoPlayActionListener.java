/*
 * Handles the actions of the video play screen's action view: sending a comment, moving to the
 * comment page, toggling like, sharing, and toggling watch-later. Each action reads the activity's
 * video, pager or flags and forwards to the matching presenter. The like and watch-later toggles
 * pick between two presenter calls from the video's current flag.
 */
package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.share.ShareText;
import cn.dorvovo.mobile.share.SharePopupWindow;
import cn.dorvovo.mobile.ui.ActionView;

import com.dorvovo.presenter.presenter.LoginSession;

/**
 * 视频播放页操作回调。
 */
class VideoPlayActionListener implements ActionView.ActionListenerWithLater {

    final VideoPlayActivity activity;

    VideoPlayActionListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendComment(String text, Integer toId, Integer replyId) {
        // The flag blocks duplicate posts while one is in flight; the activity clears it when the
        // post succeeds or fails.
        if (!activity.commenting) {
            activity.commenting = true;
            activity.commentPostPresenter.onUploadResult(activity.videoId, replyId, toId, text);
        }
    }

    @Override
    public void onComment() {
        // Page 1 exists only when the adapter has more than one page; with no pager, no adapter or
        // a single page, the tap does nothing.
        if (activity.pager != null && activity.pager.getAdapter() != null && activity.pager.getAdapter().getCount() > 1) {
            activity.pager.setCurrentItem(1);
        }
    }

    @Override
    public void onPraise() {
        // With no video loaded, the like, share and watch-later actions all do nothing.
        if (activity.video != null) {
            // A null isLiked counts as not liked, so the tap goes to onItemSelected.
            if (activity.video.getIsLiked() != null && activity.video.getIsLiked()) {
                activity.likePresenter.onItemDeselected(activity.video.getId());
            } else {
                activity.likePresenter.onItemSelected(activity.video.getId());
            }
        }
    }

    @Override
    public void onShare() {
        // The popup is built once and reused; its content is set from the current video on every
        // tap.
        if (activity.sharePopup == null) {
            activity.sharePopup = new SharePopupWindow(activity, activity.findViewById(R.id.bottom_layout));
        }
        if (activity.video != null) {
            // A video without an upload image file is shared with an empty image URL.
            activity.sharePopup.setShareContent(ShareText.videoUrl(activity.video.getId()), ShareText.defaultShareTitle(),
                    activity.video.getUploadImgFile() != null ? activity.video.getUploadImgFile().getUrl() : "", ShareText.withShareTitle(activity.video.getName()), true, false);
            activity.sharePopup.show();
        }
    }

    @Override
    public void onLater() {
        if (activity.video != null) {
            // A null isDelayed counts as not delayed, so the tap goes to onSyncRange.
            if (activity.video.getIsDelayed() != null && activity.video.getIsDelayed()) {
                activity.watchLaterPresenter.onSyncDone(LoginSession.getInstance().getUserId(), activity.video.getId());
            } else {
                activity.watchLaterPresenter.onSyncRange(LoginSession.getInstance().getUserId(), activity.video.getId());
            }
        }
    }
}
