/*
 * Holds the standard Base64 alphabet as a 64-byte array, in which index i is the character for the
 * 6-bit value i.
 */
package app.io.buffer;

import okio.ByteString;

public final class Base642 {
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteString byteString = ByteString.EMPTY;
        STANDARD_ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
