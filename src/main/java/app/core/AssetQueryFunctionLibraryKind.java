package app.core;

import androidx.compose.ui.unit.IntSize;

/**
 * Library kind that the release build had merged into AssetQueryFunction: splitting a packed
 * size into its two halves. The served library holds its own; nothing in the app creates this
 * kind, and it reads IntSize's packed value, which the served Compose library keeps private, and
 * a LongParts that exists nowhere in the tree, so this file stays out of the build.
 */
final class AssetQueryFunctionLibraryKind {

    @Override
    public final Object invoke(final Object o) {
        // The try around the switch, whose catch rethrows any throwable unchanged through
        // rethrowUnchecked, stands in AssetQueryFunction.invoke alone.
            switch (this.kind) {
                case 0: {
                    // High 32 bits come first and low 32 bits second, so 0x0000000A00000014 gives
                    // (10, 20). The low half keeps two's complement sign.
                    final long packed = ((IntSize)o).packedValue;
                    return new LongParts((int)(packed >> 32), (int)(packed & 0xFFFFFFFFL));
                }
            }
    }
}
