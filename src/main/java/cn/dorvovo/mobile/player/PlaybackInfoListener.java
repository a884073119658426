/*
 * Shows VideoPlayerPage's loading overlay while ijkplayer buffers, together with the current
 * buffer percentage, and hides the overlay when buffering ends.
 */
package cn.dorvovo.mobile.player;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlaybackInfoListener implements IMediaPlayer.OnInfoListener {

    final VideoPlayerPage owner;

    PlaybackInfoListener(VideoPlayerPage videoplayerpage) {
        owner = videoplayerpage;
    }

    @Override
    public boolean onInfo(IMediaPlayer mediaplayer, int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            owner.loadingLayout.setVisibility(View.VISIBLE);
            // The percentage is captured once, at buffering start, for example "35%". It is not
            // refreshed while buffering continues.
            owner.bufferText.setText(owner.player.getBufferPercentage() + "%");
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            owner.loadingLayout.setVisibility(View.GONE);
            owner.mediaController.a(20);

        }
        return false;
    }
}
