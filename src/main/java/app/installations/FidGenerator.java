/*
 * Makes a random 22-character identifier from a fresh UUID. The first byte gets a fixed high
 * nibble, and the bytes are then encoded as URL-safe Base64.
 */
package app.installations;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class FidGenerator {
   public static final byte VERSION_BITS = Byte.parseByte("01110000", 2);
   public static final byte VERSION_MASK = Byte.parseByte("00001111", 2);

   public static String generateFid() {
      UUID uuid = UUID.randomUUID();
      // Holds the sixteen UUID bytes plus one spare slot.
      ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
      buffer.putLong(uuid.getMostSignificantBits());
      buffer.putLong(uuid.getLeastSignificantBits());
      byte[] bytes = buffer.array();
      // The original first byte moves to the spare last slot before the header bits are applied.
      byte first = bytes[0];
      bytes[16] = first;
      // Keeps the low nibble and forces 0111 into the high nibble, so 0xAB becomes 0x7B.
      bytes[0] = (byte)((byte)(bytes[0] & VERSION_MASK | VERSION_BITS));
      // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING; 17 bytes encode to 23 characters, which
      // are cut to 22.
      return (new String(Base64.encode(bytes, 11), Charset.defaultCharset())).substring(0, 22);
   }
}
