/*
 * Adapts an okio Buffer to an OutputStream. Every write appends to the buffer, and close and flush
 * do nothing because the bytes are already in memory, so the buffer stays usable after close.
 */
package app.io.buffer;

import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;

public final class BufferOutputStream extends OutputStream {
    public final Buffer buffer;

    public BufferOutputStream(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() {
    }

    @Override
    public final String toString() {
        return this.buffer + ".outputStream()";
    }

    @Override // java.io.OutputStream
    public final void write(int b) {
        // Only the low 8 bits of b are appended.
        this.buffer.writeByte(b);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] data, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.buffer.write(data, offset, byteCount);
    }
}
