package cn.dorvovo.mobile.player;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * Serves player reads from an asset file descriptor; getSize reports the descriptor's declared
 * length.
 */
public class AssetDataSource implements IMediaDataSource
{
    AssetFileDescriptor descriptor;

    public AssetDataSource(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size)
            throws IOException
    {
        // Each read opens a fresh stream from the descriptor start, so position is ignored.
        InputStream stream = descriptor.createInputStream();
        return stream != null ? stream.read(buffer, offset, size) : -1;
    }

    @Override
    public long getSize()
            throws IOException
    {
        // Length comes from the descriptor and may be UNKNOWN_LENGTH.
        return descriptor.getLength();
    }

    @Override
    public void close()
            throws IOException
    {
        descriptor.close();
    }

}
