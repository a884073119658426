/*
 * Handles the topic screen's actions: sending a comment, liking or unliking, and sharing. Comment
 * sends are guarded by the activity's commentInFlight flag. A like tap chooses add or remove from
 * the topic's isLiked. Sharing builds the share popup once and fills it from the current topic
 * each time.
 */
package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.share.ShareText;
import cn.dorvovo.mobile.share.SharePopupWindow;
import cn.dorvovo.mobile.ui.ActionView;

class TopicDetailActionListener implements ActionView.ActionListener {

    final TopicDetailActivity activity;

    TopicDetailActionListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendComment(String comment, Integer toUserId, Integer parentId) {
        // The flag is set before the presenter call, so a second send while it is true is dropped;
        // nothing in this listener clears it.
        if (!activity.commentInFlight) {
            activity.commentInFlight = true;
            activity.commentDetailPresenter.onUploadResult(activity.topicId, parentId, toUserId, comment);
        }
    }

    @Override
    public void onPraise() {
        if (activity.topic != null) {
            // A null isLiked counts as not liked, so the tap calls onTagAdded. Taps before the
            // topic loads do nothing.
            if (activity.topic.getIsLiked() != null && activity.topic.getIsLiked()) {
                activity.likePresenter.onTagRemoved(activity.topic.getId());
            }else {
                activity.likePresenter.onTagAdded(activity.topic.getId());
            }
        }
    }

    @Override
    public void onComment() {

    }

    @Override
    public void onShare() {
        if (activity.sharePopup == null) {
            // The popup is built once, anchored to the bottom_layout view, and reused on later
            // shares.
            activity.sharePopup = new SharePopupWindow(activity, activity.findViewById(R.id.bottom_layout));
        }

        // The popup is shown only once the topic exists, with the current topic's content.
        if (activity.topic != null) {
            // A topic with no share image file passes an empty image URL. The title is the default
            // share title, and the text wraps the topic's own title.
            activity.sharePopup.setShareContent(ShareText.topicUrl(activity.topic.getId()), ShareText.defaultShareTitle(),
                    activity.topic.getShareImgFile() != null ? activity.topic.getShareImgFile().getUrl() : "",
                    ShareText.withShareTitle(activity.topic.getTitle()), true,false);
            activity.sharePopup.show();
        }
    }
}
