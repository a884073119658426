/*
 * Moves the show's video list to a chosen page range. Tapping an IntPair sets the presenter offset
 * from its first value and reloads the videos of the current show.
 */
package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.bean.IntPair;

import com.dorvovo.presenter.api.VideoListPresenter;

class ShowDetailCommentPageListener implements BaseRecyclerAdapter.OnItemClickListener<IntPair> {

    final ShowDetailActivity activity;

    ShowDetailCommentPageListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(IntPair data, int position) {
        // getFirst is treated as one-based: a pair starting at 21 sets offset 20. Nothing happens
        // before the show is loaded, and videoPresenter must be a VideoListPresenter.
        if (activity.show != null) {
            ((VideoListPresenter) activity.videoPresenter).setOffset(data.getFirst() - 1);
            activity.videoPresenter.onVideoSelected(activity.show.getId());
        }
    }
}
