/*
 * Wraps an output stream and writes ints and shorts in the order held in byteOrder, which defaults
 * to big-endian. Byte-array writes pass straight to the wrapped stream.
 */
package camera.internal;

import androidx.annotation.NonNull;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * Writes ints and shorts to a stream in a specified byte order.
 */
public final class EndianDataOutputStream extends FilterOutputStream {

    public final OutputStream out;
    /**
     * Changing this affects only later writeInt and writeShort calls. If it is null, both write
     * nothing.
     */
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public EndianDataOutputStream(@NonNull OutputStream out) {
        super(out);
        this.out = out;
    }

    /**
     * Hands the whole array to the wrapped stream in one call, instead of FilterOutputStream's
     * default of writing one byte at a time.
     */
    @Override
    public void write(@NonNull byte[] buf) throws IOException {
        out.write(buf);
    }

    @Override
    public void write(@NonNull byte[] buf, int off, int len) throws IOException {
        out.write(buf, off, len);
    }

    /**
     * Writes the specified 32-bit integer value.
     */
    public void writeInt(int val) throws IOException {
        // Example: 0x12345678 gives the bytes 78 56 34 12 when little-endian and 12 34 56 78 when
        // big-endian.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            out.write(val & 0xFF);
            out.write((val >>> 8) & 0xFF);
            out.write((val >>> 16) & 0xFF);
            out.write((val >>> 24) & 0xFF);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            out.write((val >>> 24) & 0xFF);
            out.write((val >>> 16) & 0xFF);
            out.write((val >>> 8) & 0xFF);
            out.write(val & 0xFF);
        }
    }

    /**
     * Writes the specified 16-bit signed short integer value.
     */
    public void writeShort(short val) throws IOException {
        // The short widens to int with its sign before shifting, and the 0xFF mask keeps only the
        // wanted byte. For example, -2 (0xFFFE) gives FE FF when little-endian.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            out.write(val & 0xFF);
            out.write((val >>> 8) & 0xFF);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            out.write((val >>> 8) & 0xFF);
            out.write(val & 0xFF);
        }
    }
}
