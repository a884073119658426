// Stand-in of ijkplayer (tv.danmaku.ijk.media.player) for building and running the app on this
// machine; it is not the library itself. Playback goes through android.media.MediaPlayer.
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

/** A source of media bytes read at given positions. */
public interface IMediaDataSource {
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
