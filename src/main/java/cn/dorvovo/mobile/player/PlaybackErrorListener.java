package cn.dorvovo.mobile.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Every error re-requests segments for the current video, which reloads playback through
 * showSegmentMsg.
 */
class PlaybackErrorListener implements IMediaPlayer.OnErrorListener {
    final VideoPlayerPage owner;

    PlaybackErrorListener(VideoPlayerPage videoplayerpage) {
        owner = videoplayerpage;
    }

    @Override
    public boolean onError(IMediaPlayer mediaplayer, int i, int j) {
        if (owner.presenter != null && owner.video != null) {
            owner.presenter.onSortChanged(owner.video.getId());
        }
        // The error is always reported as handled.
        return true;
    }
}
