/*
 * Produces random strings of the length fixed at construction, choosing each character with
 * SecureRandom from ALPHABET, which is built from upper-case letters, their lower-case forms and
 * digits.
 */
package app.di2;

import com.google.gson.internal.TextJoiner;

import java.security.SecureRandom;
import java.util.Locale;

public final class RandomStringGenerator {
  public static final String ALPHABET = TextJoiner.join("ABCDEFGHIJKLMNOPQRSTUVWXYZ",
          "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toLowerCase(Locale.ROOT), "0123456789");

  public final SecureRandom random;
  public final char[] alphabet;
  public final char[] buffer;

  public RandomStringGenerator(int length) {
    this.random = new SecureRandom();
    this.alphabet = ALPHABET.toCharArray();
    this.buffer = new char[length];
  }

  public final String generate() {
    char[] buffer = this.buffer;
    char[] alphabet = this.alphabet;
    // Each position takes an index uniformly from 0 up to the alphabet length minus one, and the
    // one buffer is overwritten on every call.
    for (int i = 0; i < buffer.length; i++)
      buffer[i] = alphabet[this.random.nextInt(alphabet.length)];
    return new String(buffer);
  }
}
