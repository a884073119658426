/*
 * Routes the actions of RelatedVideoFragment's detail list. Taps open VideoPlayActivity or
 * ShowDetailActivity, and the show's subscribe action either goes through the owner's confirm
 * dialog or calls the subscribe presenter directly. A tab toggle reloads the show's list, and a
 * long press opens the video menu. It reads owner fields directly, so video, show, showId, the
 * presenters, the dialog and the menu must exist before the adapter delivers events.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dorvovo.mobile.adapter.VideoDetailAdapter;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.gui.ShowDetailActivity;
import cn.dorvovo.mobile.gui.VideoPlayActivity;
import cn.dorvovo.mobile.ui.LoginRedirect;

import io.swagger.client.model.Show;
import io.swagger.client.model.Video;

/**
 * 视频点击监听
 */
class VideoActionListener implements VideoDetailAdapter.OnVideoDetailListener<Video>,
        BaseRecyclerAdapter.OnItemLongClickListener<Video> {

    final RelatedVideoFragment owner;

    VideoActionListener(RelatedVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Video video, int position) {
        Intent intent = new Intent(owner.getContext(), VideoPlayActivity.class);
        intent.putExtra("video", video);
        owner.startActivity(intent);
    }

    @Override
    public void onShowSelected(Show data) {
        if (data != null) {
            if (!LoginRedirect.redirectToLogin(owner.getContext())) {
                // A show flagged as subscribed goes through the confirm dialog, whose listener
                // calls the presenter. A null or false flag calls onDownloadStarted at once. None
                // of this runs unless redirectToLogin returns false.
                if (data.getIsSubscribe() != null && data.getIsSubscribe()) {
                    owner.confirmDialog.show();
                } else {
                    owner.subscribePresenter.onDownloadStarted(data.getId());
                }
            }
        }
    }

    @Override
    public void onShowUpdated(Show show) {
        if (show != null) {
            Intent intent = new Intent(owner.getContext(), ShowDetailActivity.class);
            // The show travels under the "data" extra; putExtra accepts it only because Show is
            // Serializable or Parcelable.
            intent.putExtra("data", show);
            owner.startActivity(intent);
        }
    }

    @Override
    public void onTabToggled(int pagerPosition, boolean forceRefresh) {
        if (owner.video != null) {
            // The show id is chosen in order: the owner's positive showId, then the owner's show,
            // then the video's show, else 0. For example, showId 0, show null and a video show
            // with id 42 gives 42.
            int showId = 0;
            if (owner.showId > 0) {
                showId = owner.showId;
            } else if (owner.show != null) {
                showId = owner.show.getId();
            } else {
                if (owner.video.getShow() != null) {
                    showId = owner.video.getShow().getId();
                }
            }
            // forceRefresh is passed through unchanged; without a video nothing is reloaded.
            owner.listPresenter.updateItemState(showId, forceRefresh);
        }
    }

    /**
     * A long press on a video opens the quick menu (share, like, watch later) at the middle of its
     * row; the position is the data index, the row is one further because of the show header.
     */
    @Override
    public void onItemLongClick(Video video, int position) {
        RecyclerView.ViewHolder holder = owner.recyclerView.findViewHolderForAdapterPosition(position + 1);
        if (video != null && holder != null) {
            View row = holder.itemView;
            owner.videoMenu.show4(video, row, row.getWidth() / 2, row.getHeight() / 2);
        }
    }
}
