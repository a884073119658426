/*
 * Restarts the owning VideoPlayer's VideoView from the beginning when playback completes, but only
 * while its looping flag is set.
 */
package cn.dorvovo.mobile.player;

import android.media.MediaPlayer;

class LoopCompletionListener implements MediaPlayer.OnCompletionListener
{

    final VideoPlayer owner;

    LoopCompletionListener(VideoPlayer videoplayer)
    {
        owner = videoplayer;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer)
    {
        // The flag is read at each completion, so setLooping takes effect at the next end of
        // playback.
        if (owner.looping)
        {
            owner.videoView.seekTo(0);
            owner.videoView.start();
        }
    }
}
