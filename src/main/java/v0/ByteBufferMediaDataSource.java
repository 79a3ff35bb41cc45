/*
 * Serves media bytes to the Android media framework from an in-memory ByteBuffer, treating the
 * buffer's limit as the stream size.
 */
package v0;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/**
 * Media data read from a ByteBuffer (for MediaMetadataRetriever.setDataSource).
 */
public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] output, int offset, int size) {
        // A position at or past the limit reports end of stream with -1.
        if (position >= buffer.limit()) {
            return -1;
        }
        // The buffer's own position is moved on every read, and the cast limits positions to the
        // int range. At most size bytes are copied, fewer near the end: with limit 100, position
        // 90 and size 32, the read returns 10.
        buffer.position((int) position);
        int count = Math.min(size, buffer.remaining());
        buffer.get(output, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
