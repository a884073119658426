package cn.dorvovo.mobile.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The first error of a loaded video re-requests its segments, which reloads playback through
 * showSegments; later errors are only reported as handled.
 */
class PlaybackErrorListener implements IMediaPlayer.OnErrorListener {
    final VideoPlayerPage owner;

    PlaybackErrorListener(VideoPlayerPage videoplayerpage) {
        owner = videoplayerpage;
    }

    @Override
    public boolean onError(IMediaPlayer mediaplayer, int i, int j) {
        if (owner.presenter != null && owner.video != null && !owner.retried) {
            owner.retried = true;
            owner.presenter.onSortChanged(owner.video.getId());
        }
        // The error is always reported as handled.
        return true;
    }
}
