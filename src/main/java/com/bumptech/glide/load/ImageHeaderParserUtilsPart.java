/*
 * Asks an ordered list of image header parsers, one at a time, for an image's type or orientation,
 * and returns the first answer that is not the "unknown" value. The two stream methods give each
 * parser the same starting point by marking the stream once and resetting it after every parser.
 * The buffer method rewinds the buffer instead. The methods share no state.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Three of the served library's ImageHeaderParserUtils methods, under their names there. The app
 * calls none of them.
 */
public final class ImageHeaderParserUtilsPart {
    /**
     * Gives UNKNOWN for a null stream, an empty list, or when every parser answers UNKNOWN. An
     * exception from a parser propagates, but the stream is still reset before it leaves.
     */
    public static ImageHeaderParser.ImageType getType(
            List<ImageHeaderParser> list,
            InputStream inputStream,
            ArrayPool pool)
            throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Wrapping adds mark and reset support; the wrapper is built with the given pool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Parsers may read up to 5 MB before the stream is reset.
        inputStream.mark(5242880);
        // List order sets priority. If parser 0 answers UNKNOWN and parser 1 answers a type, that
        // type is returned and parser 2 is never asked.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // The reset sits in finally, so it also runs on return and on throw. The next
                // parser, and the caller, then get the stream back at the marked start.
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * A buffer needs no mark. A null buffer, an empty list or all-UNKNOWN answers give UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(
            List<ImageHeaderParser> list, ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Rewinding puts the buffer back at its start for the next parser and for the
                // caller, even after a return or an exception.
                ByteBufferUtil.rewind(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same probing as getType, but each parser returns an int. -1 means no parser gave a value,
     * and a null stream also gives -1.
     */
    public static int getOrientation(
            List<ImageHeaderParser> list,
            InputStream inputStream,
            ArrayPool pool)
            throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Parsers may read up to 5 MB before the stream is reset.
        inputStream.mark(5242880);
        // Works like the stream form of getType, with -1 in place of UNKNOWN. For example, if the
        // first parser gives -1 and the second gives 3, the result is 3.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                // Each parser also receives the same pool.
                int result = imageHeaderParser.getOrientation(inputStream, pool);
                if (result != -1) {
                    return result;
                }
            } finally {
                // The reset restores the marked start for the next parser and for the caller,
                // whatever this parser did.
                inputStream.reset();
            }
        }
        return -1;
    }
}
