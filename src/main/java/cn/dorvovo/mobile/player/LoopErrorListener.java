/*
 * Absorbs VideoView playback errors for VideoPlayer.
 */
package cn.dorvovo.mobile.player;

import android.media.MediaPlayer;

class LoopErrorListener implements MediaPlayer.OnErrorListener
{
    final VideoPlayer owner;

    LoopErrorListener(VideoPlayer videoplayer)
    {
        owner = videoplayer;
    }

    @Override
    public boolean onError(MediaPlayer mediaplayer, int i, int j)
    {
        // Returning true reports the error as handled, so the VideoView does not call its
        // completion listener for it.
        return true;
    }
}
