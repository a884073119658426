/*
 * Routes taps in the recommendation list. A tap on an item opens the activity that matches the
 * item's type, and a tap on a show inside an item either starts a follow or asks for confirmation
 * first. Each branch needs both the right item type and a non-null payload, and an item matching
 * none of the four types is ignored. Follow requests go through the fragment's followPresenter,
 * and the confirmation path stores the show id in pendingShowId for CancelSubscribeListener.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;

import cn.dorvovo.mobile.adapter.RecommendAdapter2;
import cn.dorvovo.mobile.gui.ShowBoxActivity;
import cn.dorvovo.mobile.gui.ShowDetailActivity;
import cn.dorvovo.mobile.gui.TopicDetailActivity;
import cn.dorvovo.mobile.gui.VideoPlayActivity;
import cn.dorvovo.mobile.ui.LoginRedirect;

import io.swagger.client.model.RecommendItem;
import io.swagger.client.model.Show;
import io.swagger.client.model.ShowWithVideo;
import io.swagger.client.model.Video;

class RecommendItemClickListener implements RecommendAdapter2.RecommendListener {
    final RecommendFragment fragment;
    RecommendItemClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecommendItem data, int position) {
        openItem(data, position);
    }

    @Override
    public void onItemLongClick(RecommendItem data, int position) {
        checkItem(data, position);
    }

    public void checkItem(RecommendItem item, int position) {
        if (item.getItemType() == RecommendItem.ItemTypeEnum.video
                && item.getVideo() != null) {
            if (item.getVideo() != null) {

            }
        }
    }

    /**
     * For example, a topic item whose topic is null falls through every branch and opens nothing.
     * Video items pass the whole video and its id, topics and shows pass only the id, and show
     * boxes pass the whole show box.
     */
    public void openItem(RecommendItem item, int position) {
        if(item.getItemType() == RecommendItem.ItemTypeEnum.video
                && item.getVideo() != null) {
            Intent intent = new Intent(fragment.getContext(), VideoPlayActivity.class);
            intent.putExtra("video", item.getVideo());
            intent.putExtra("id", item.getVideo().getId());
            fragment.startActivity(intent);
        } else if(item.getItemType() == RecommendItem.ItemTypeEnum.topic
                && item.getTopic() != null) {
            Intent intent = new Intent(fragment.getContext(), TopicDetailActivity.class);
            intent.putExtra("id", item.getTopic().getId());
            fragment.startActivity(intent);
        } else if (item.getItemType() == RecommendItem.ItemTypeEnum.showbox
                && item.getShowbox() != null) {
            Intent intent = new Intent(fragment.getContext(), ShowBoxActivity.class);
            intent.putExtra("data", item.getShowbox());
            fragment.startActivity(intent);
        } else if(item.getItemType() == RecommendItem.ItemTypeEnum.show
                && item.getShow() != null) {
            Intent intent = new Intent(fragment.getContext(), ShowDetailActivity.class);
            intent.putExtra("id", item.getShow().getId());
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onShowClicked(RecommendItem item, Show show, int position, int subIndex) {
        // When redirectToLogin returns true, nothing else happens for this tap.
        if(LoginRedirect.redirectToLogin(fragment.getContext())) {
            return;
        }
        // Only an explicit true counts as subscribed. Null or false starts onDownloadStarted
        // straight away, while true stores the id and shows the dialog whose confirm calls
        // onDownloadProgress.
        if(show.getIsSubscribe() != null && show.getIsSubscribe()) {
            fragment.pendingShowId = show.getId();
            fragment.subscribeDialog.show();
        } else {
            fragment.followPresenter.onDownloadStarted(show.getId());
        }
    }

    @Override
    public void onShowboxShowClicked(Show show, int position, int subIndex) {
        // Opens the show's details with both its id and the show object; a null show is ignored.
        if(show == null) {
            return;
        }
        Intent intent = new Intent(fragment.getContext(), ShowDetailActivity.class);
        intent.putExtra("id", show.getId());
        intent.putExtra("data", show);
        fragment.startActivity(intent);
    }

    @Override
    public void onVideoShowClicked(ShowWithVideo show, int position, int subIndex) {
        if(show == null) {
            return;
        }
        // Only the id is passed, so the detail screen gets no show object from this path.
        Intent intent = new Intent(fragment.getContext(), ShowDetailActivity.class);
        intent.putExtra("id", show.getId());
        fragment.startActivity(intent);
    }

    @Override
    public void onPreviewVideoClicked(ShowWithVideo show, Video video, int position, int subIndex) {
        // Plays the tapped preview video, passing the video and its id.
        Intent intent = new Intent(fragment.getContext(), VideoPlayActivity.class);
        intent.putExtra("video", video);
        intent.putExtra("id", video.getId());
        fragment.startActivity(intent);
    }

    @Override
    public void onInfoClicked() {}
}
