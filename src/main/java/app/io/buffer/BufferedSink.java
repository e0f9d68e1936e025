/*
 * Declares a byte sink that exposes its Buffer and offers typed writes. Each write returns the
 * sink so calls can be chained. It is also a WritableByteChannel.
 */
package app.io.buffer;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;
import okio.Buffer;
import okio.ByteString;
import okio.Sink;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    @Override
    void flush() throws IOException;

    BufferedSink write(byte[] source);

    BufferedSink writeByte(int b);

    BufferedSink writeByteString(ByteString byteString);

    /**
     * The byte count comes before the array in this signature.
     */
    BufferedSink writeBytesRange(int byteCount, byte[] source);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeHexadecimalLong(long value);

    BufferedSink writeInt(int value);

    BufferedSink writeShort(int value);

    BufferedSink writeUtf8(String string);
}
