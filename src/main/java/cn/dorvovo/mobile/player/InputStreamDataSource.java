/*
 * Adapts a plain InputStream to ijkplayer's data-source interface, with reads taken sequentially
 * from the stream in call order.
 */
package cn.dorvovo.mobile.player;

import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class InputStreamDataSource implements IMediaDataSource
{
    InputStream stream;

    public InputStreamDataSource(InputStream stream)
    {
        this.stream = stream;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size)
        throws IOException
    {
        // A null stream reads as end of data (-1); position is not used, so bytes come from
        // wherever the stream currently stands.
        return stream != null ? stream.read(buffer, offset, size) : -1;
    }

    @Override
    public long getSize()
        throws IOException
    {
        return stream.available();
    }

    @Override
    public void close()
        throws IOException
    {
        stream.close();
    }

}
