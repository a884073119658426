// Stand-in of ijkplayer (tv.danmaku.ijk.media.player) for building and running the app on this
// machine; it is not the library itself. Playback goes through android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

/** Presents an android.media.MediaPlayer as an {@link IMediaPlayer}. */
public class AndroidMediaPlayer implements IMediaPlayer {
    private final MediaPlayer player;

    /**
     * Wraps the given player; ijkplayer's version creates its own MediaPlayer.
     */
    public AndroidMediaPlayer(MediaPlayer player) {
        this.player = player;
    }

    public MediaPlayer getInternalMediaPlayer() {
        return player;
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void seekTo(long msec) {
        player.seekTo((int) msec);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }
}
