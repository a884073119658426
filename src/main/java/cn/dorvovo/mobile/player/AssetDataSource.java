/*
 * Feeds ijkplayer media bytes from an asset file descriptor. readAt clamps each request to the
 * descriptor's declared length and reads at an absolute offset through one shared FileChannel, so
 * reads need no seeking and may come in any order. getSize reports that same length, which may be
 * UNKNOWN_LENGTH.
 */
package cn.dorvovo.mobile.player;

import android.content.res.AssetFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class AssetDataSource implements IMediaDataSource
{
    AssetFileDescriptor descriptor;
    // One channel on the descriptor serves every read; it is closed with the descriptor.
    private final FileChannel channel;

    public AssetDataSource(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
        channel = new FileInputStream(descriptor.getFileDescriptor()).getChannel();
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size)
            throws IOException
    {
        // Each read is positioned relative to the descriptor start offset.
        long length = descriptor.getLength();
        if (length != AssetFileDescriptor.UNKNOWN_LENGTH) {
            // Returning -1 at or past the end marks end of data; with length 1000, position 1000
            // gives -1.
            if (position >= length) return -1;
            // With length 1000, position 900 and size 4096, at most 100 bytes are read; the cast
            // cannot overflow because the minimum never exceeds size.
            size = (int) Math.min(size, length - position);
        }
        return channel.read(ByteBuffer.wrap(buffer, offset, size), descriptor.getStartOffset() + position);
    }

    @Override
    public long getSize()
            throws IOException
    {
        return descriptor.getLength();
    }

    @Override
    public void close()
            throws IOException
    {
        descriptor.close();
    }

}
