package app.util.io;

import java.io.OutputStream;
import java.util.Objects;

import com.google.common.base.Preconditions;

public final class NullStreams {
  public static final int ZERO;

  static {
    // Assigned here, not at the declaration, so ZERO is not a compile-time constant.
    ZERO = 0;
    // The discarding stream is created but not kept.
    new OutputStream() {
      /** Discards the specified byte. */
      @Override
      public final void write(int b) {
      }

      /** Discards the specified byte array. */
      @Override
      public final void write(byte[] b) {
        // A null array is still rejected.
        Objects.requireNonNull(b);
      }

      /** Discards the specified byte array. */
      @Override
      public final void write(byte[] b, int off, int len) {
        Objects.requireNonNull(b);
        // Throws for an offset or length outside the array, even though nothing is written.
        Preconditions.checkPositionIndexes(off, off + len, b.length);
      }

      @Override
      public final String toString() {
        return "ByteStreams.nullOutputStream()";
      }
    };
  }
}
