package app.core;

import geometry.PackedOffset;

/**
 * Library kind that the release build had merged into QueryFunction: splitting a packed
 * offset into its two halves. The served library holds its own; nothing in the app creates
 * this kind, and it reads library internals known only by their release names, so this file
 * stays out of the build.
 */
final class QueryFunctionLibraryKind {

    @Override
    public final Object invoke(final Object o) {
        try {
            switch (this.kind) {
                case 0: {
                    // The high 32 bits become the first part and the low 32 bits the second. For
                    // example, 0x0000000300000005 gives (3, 5).
                    final long packed = ((PackedOffset)o).packedValue;
                    // The arithmetic shift keeps the sign of the high half. The int cast makes the
                    // low half two's complement, so 0xFFFFFFFF becomes -1.
                    return new LongParts((int)(packed >> 32), (int)(packed & 0xFFFFFFFFL));
                }
            }
        } catch (Throwable error) {
            // Any throwable, checked or not, propagates as the same object without wrapping.
            throw rethrowUnchecked(error);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable is thrown. The declared
        // return type lets callers write "throw".
        throw (T) thrown;
    }
}
