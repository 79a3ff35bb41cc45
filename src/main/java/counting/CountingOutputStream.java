/*
 * Output stream that discards every byte written and only adds how many there were to the public
 * byteCount total. Each write overload counts the same way whatever mode holds.
 */
package counting;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long byteCount = 0;
    public final int mode;

    public CountingOutputStream(int mode) {
        this.mode = mode;
    }

    @Override
    public void write(int b) {
        switch (mode) {
            case 0:
                byteCount += 1L;
                break;
            default:
                byteCount++;
        }
    }

    @Override
    public void write(byte[] b) {
        switch (mode) {
            case 0:
                byteCount += b.length;
                break;
            default:
                byteCount += b.length;
        }
    }

    @Override
    public void write(byte[] b, int off, int len) {
        switch (mode) {
            case 0:
                // The last test catches int overflow: off 10 with len Integer.MAX_VALUE wraps to a
                // negative sum that slips past the b.length test, so it is rejected here before
                // len is counted.
                if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
                    throw new IndexOutOfBoundsException();
                }
                byteCount += len;
                break;
            default:
                if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
                    throw new IndexOutOfBoundsException();
                }
                byteCount += len;
        }
    }
}
