/*
 * Routes taps on the recommendation feed either to other screens or to RecommendActivity's
 * subscribe flow. Plain item taps go through openItem, which picks the target screen from the
 * item's type. The show, showbox and video callbacks open detail or playback screens directly.
 * Subscribe taps check login first. An already subscribed show is handled only through the
 * activity's confirm dialog, which reads the id this listener leaves in pendingShowId. Any other
 * show goes straight to subscribePresenter.
 */
package cn.dorvovo.mobile.gui;

import android.content.Intent;

import cn.dorvovo.mobile.adapter.RecommendAdapter2;
import cn.dorvovo.mobile.ui.LoginRedirect;

import io.swagger.client.model.RecommendItem;
import io.swagger.client.model.Show;
import io.swagger.client.model.ShowWithVideo;
import io.swagger.client.model.Video;

class RecommendItemListener implements RecommendAdapter2.RecommendListener {

    final RecommendActivity activity;

    RecommendItemListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowClicked(RecommendItem item, Show show, int index, int size) {
        // When redirectToLogin returns true the tap ends here, and nothing is subscribed or
        // unsubscribed.
        if (LoginRedirect.redirectToLogin(activity)) {
            return;
        }
        // Unsubscribing asks first: the show id is parked in pendingShowId for the confirm dialog
        // to pick up.
        if (show.getIsSubscribe() != null && show.getIsSubscribe()){
            activity.pendingShowId = show.getId();
            activity.confirmDialog.show();
        } else {
            // A null isSubscribe counts as not subscribed, so the id goes straight to
            // onDownloadStarted with no dialog.
            activity.subscribePresenter.onDownloadStarted(show.getId());
        }
    }

    @Override
    public void onShowboxShowClicked(Show show, int index, int size) {
        // A null show is ignored. The show is sent both as its id under "id" and as the whole
        // object under "data".
        if (show != null) {
            Intent intent = new Intent(activity, ShowDetailActivity.class);
            intent.putExtra("id", show.getId());
            intent.putExtra("data", show);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onVideoShowClicked(ShowWithVideo showWithVideo, int index, int position) {
        if (showWithVideo != null) {
            // Only the id is passed here, unlike onShowboxShowClicked, so the detail screen gets
            // no Show object under "data".
            Intent intent = new Intent(activity, ShowDetailActivity.class);
            intent.putExtra("id", showWithVideo.getId());
            activity.startActivity(intent);
        }
    }

    @Override
    public void onPreviewVideoClicked(ShowWithVideo showWithVideo, Video video, int index, int position) {
        // video must be non-null: its id is read for the "id" extra, and the Video itself goes
        // under "video".
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        intent.putExtra("video", video);
        intent.putExtra("id", video.getId());
        activity.startActivity(intent);
    }

    @Override
    public void onInfoClicked() {

    }

    @Override
    public void onItemClick(RecommendItem item, int position) {
        openItem(item, position);
    }

    @Override
    public void onItemLongClick(RecommendItem item, int position) {

        checkItem(item, position);
    }

    public void checkItem(RecommendItem item, int position){
        if (item.getItemType() == RecommendItem.ItemTypeEnum.video) {
            if (item.getVideo() != null) {

                if ((item.getVideo() != null)){
                }
            }
        }
    }

    /**
     * The item type is checked against video, topic, showbox and show in turn. Any other type
     * opens nothing, and so does a matching item whose payload is null.
     */
    public void openItem(RecommendItem item, int position) {
        if (item.getItemType() == RecommendItem.ItemTypeEnum.video) {
            if (item.getVideo() != null) {
                // Playback gets the Video object and its id, the same extras onPreviewVideoClicked
                // sends.
                Intent intent = new Intent(activity, VideoPlayActivity.class);
                intent.putExtra("video", item.getVideo());
                intent.putExtra("id", item.getVideo().getId());
                activity.startActivity(intent);
            }
        } else if (item.getItemType() == RecommendItem.ItemTypeEnum.topic) {
            if (item.getTopic() != null) {
                // Topic detail receives only the topic id.
                Intent intent = new Intent(activity, TopicDetailActivity.class);
                intent.putExtra("id", item.getTopic().getId());
                activity.startActivity(intent);
            }
        } else if (item.getItemType() == RecommendItem.ItemTypeEnum.showbox) {
            if (item.getShowbox() != null) {
                // The showbox screen receives the whole Showbox under "data".
                Intent intent = new Intent(activity, ShowBoxActivity.class);
                intent.putExtra("data", item.getShowbox());
                activity.startActivity(intent);
            }
        } else if (item.getItemType() == RecommendItem.ItemTypeEnum.show) {
            if (item.getShow() != null) {
                // As in onVideoShowClicked, the show detail screen gets only the id.
                Intent intent = new Intent(activity, ShowDetailActivity.class);
                intent.putExtra("id", item.getShow().getId());
                activity.startActivity(intent);
            }
        }
    }
}
