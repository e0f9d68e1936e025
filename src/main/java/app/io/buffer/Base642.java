package app.io.buffer;

import okio.ByteString;

public final class Base642 {
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteString byteString = ByteString.I;
        // Bytes of the standard Base64 alphabet; each index is its 6-bit value.
        STANDARD_ALPHABET = h_2.a_2.b("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").q;
        h_2.a_2.b("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
