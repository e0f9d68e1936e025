/*
 * Frame producer that also exposes a transform matrix and a rotation. Its EXIF step writes only
 * the rotation, as orientation degrees. Subclasses must supply zoom instead of using the
 * interface's default of 0.
 */
package app.callbacks2;

import android.graphics.Matrix;
import androidx.camera.core.impl.utils.ExifData;

public abstract class RotatableTransformSource implements FrameProducer {
    public abstract Matrix getMatrix();

    public abstract int getRotation();

    @Override // app.callbacks2.FrameProducer
    public abstract int getZoom();

    @Override // app.callbacks2.FrameProducer
    public final void applyTo(ExifData.Builder builder) {
        builder.setOrientationDegrees(getRotation());
    }
}
