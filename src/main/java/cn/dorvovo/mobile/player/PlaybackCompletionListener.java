/*
 * Receives the end of playback for VideoPlayerPage and does nothing with it, so reaching the end
 * triggers no action on the page.
 */
package cn.dorvovo.mobile.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlaybackCompletionListener implements IMediaPlayer.OnCompletionListener {
    final VideoPlayerPage owner;

    PlaybackCompletionListener(VideoPlayerPage videoplayerpage) {
        owner = videoplayerpage;
    }

    @Override
    public void onCompletion(IMediaPlayer mediaplayer) {
    }
}
