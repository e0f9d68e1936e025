/*
 * Declares the read side: a byte source, also a ReadableByteChannel, with typed reads, line and
 * string decoding, skipping and option selection.
 */
package app.io.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Source;

public interface BufferedSource extends Source, ReadableByteChannel {
    InputStream inputStream();

    /**
     * The fixed-size reads, require and skip declare EOFException for input that ends before
     * enough bytes arrive.
     */
    byte readByte() throws EOFException;

    ByteString readByteString(long byteCount) throws EOFException;

    long readDecimalLong() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    void require(long byteCount) throws EOFException;

    void skip(long byteCount) throws EOFException;

    String readString(Charset charset);

    long readAll(Buffer sink);

    int select(Options options);
}
