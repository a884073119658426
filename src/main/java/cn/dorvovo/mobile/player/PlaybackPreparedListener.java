/*
 * Once the stream is prepared, hides VideoPlayerPage's progress and loading overlays and restores
 * the saved playback position.
 */
package cn.dorvovo.mobile.player;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlaybackPreparedListener implements IMediaPlayer.OnPreparedListener {
    final VideoPlayerPage owner;

    PlaybackPreparedListener(VideoPlayerPage videoplayerpage) {
        owner = videoplayerpage;
    }

    @Override
    public void onPrepared(IMediaPlayer mediaplayer) {
        owner.progressLayout.setVisibility(View.GONE);
        owner.loadingLayout.setVisibility(View.GONE);
        // resumePosition is zero after showSegments and holds the old position after a quality
        // switch. Only a quality switch seeks, for example back to 65000 ms.
        if (owner.resumePosition != 0) {
            owner.player.seekTo(owner.resumePosition);
        }
        owner.mediaController.a(500);
    }
}
