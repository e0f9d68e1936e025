package app.core;

import androidx.compose.ui.unit.IntOffset;

/**
 * Library kind that the release build had merged into QueryFunction: splitting a packed
 * offset into its two halves. The served library holds its own; nothing in the app creates
 * this kind, and it reads IntOffset's packed value, which the served Compose library keeps
 * private, and a LongParts that exists nowhere in the tree, so this file stays out of the build.
 */
final class QueryFunctionLibraryKind {

    private int kind;

    @Override
    public final Object invoke(final Object o) {
        // The try around the switch, whose catch rethrows any throwable unchanged through
        // rethrowUnchecked, stands in QueryFunction.invoke alone.
            switch (this.kind) {
                case 0: {
                    // The high 32 bits become the first part and the low 32 bits the second. For
                    // example, 0x0000000300000005 gives (3, 5).
                    final long packed = ((IntOffset)o).packedValue;
                    // The arithmetic shift keeps the sign of the high half. The int cast makes the
                    // low half two's complement, so 0xFFFFFFFF becomes -1.
                    return new LongParts((int)(packed >> 32), (int)(packed & 0xFFFFFFFFL));
                }
            }
            throw new IllegalStateException("Unknown kind " + this.kind);
    }
}
