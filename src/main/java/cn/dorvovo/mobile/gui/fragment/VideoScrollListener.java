package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.dorvovo.presenter.presenter.LoginSession;
import com.velnonex.baselibrary.widget.LinearScrollListener;

/**
 * 滚动监听
 */

class VideoScrollListener extends LinearScrollListener {

    final VideoListFragment5 owner;

    VideoScrollListener(VideoListFragment5 owner, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.owner = owner;
    }

    /**
     * Every scroll event fires a playback request for the next page; there is no loading guard
     * here.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        if (owner.presenter != null) {
            owner.presenter.onPlaybackStateChanged(
                    LoginSession.getInstance().getUserId());
        }
    }
}
