/*
 * Forwards the VideoView's prepared event to the callback set on the owning VideoPlayer, if there
 * is one.
 */
package cn.dorvovo.mobile.player;

import android.media.MediaPlayer;

class LoopPreparedListener implements MediaPlayer.OnPreparedListener
{
    final VideoPlayer owner;

    LoopPreparedListener(VideoPlayer videoplayer)
    {
        owner = videoplayer;
    }

    @Override
    public void onPrepared(MediaPlayer mediaplayer)
    {
        // The callback is read at each event, so it may be set or replaced through
        // setPreparedListener at any time.
        if (owner.preparedListener != null)
        {
            owner.preparedListener.onPrepared(mediaplayer);
        }
    }
}
