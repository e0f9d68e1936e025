package app.listeners;

import app.color.ColorMath;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

/**
 * A colour-space transfer curve that the release build had merged into MultiCallbackAdapter. The
 * served libraries hold their own; nothing in the app creates this one, and it names a ColorMath
 * that exists nowhere in the tree, so this file stays out of the build.
 */
final class MultiCallbackAdapterLibraryKinds implements DoubleFunction {
    public final Object target;

    MultiCallbackAdapterLibraryKinds(Object target) {
        this.target = target;
    }

    @Override
    public double invoke(double d) {
        TransferParameters colorValue = (TransferParameters) this.target;
        float[] table = ColorMath.linearTable;
        // Delegates to ColorMath.convert with the target color and the input value.
        return ColorMath.convert(colorValue, d);
    }
}
