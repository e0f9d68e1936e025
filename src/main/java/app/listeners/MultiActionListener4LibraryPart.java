package app.listeners;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import app.camera.CaptureStep;
import app.capture.CaptureUtils;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Library code that the release build had merged into MultiActionListener4: CameraX capture
 * pipeline steps (enabling the capture control, waiting for the previous step) and a Compose
 * colour-space transfer curve. The served libraries hold their own; these name capture types that
 * exist nowhere in the tree (CaptureStep, CaptureUtils) and nothing in the app creates them, so
 * this file stays out of the build.
 */
final class MultiActionListener4LibraryPart implements AsyncFunction, DoubleFunction {
    public final int kind;
    public final Object target;

    MultiActionListener4LibraryPart(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ListenableFuture apply(Object value) throws InterruptedException, ExecutionException {
        // Kind 8 enables the capture control. Any other kind blocks on the target future and then
        // advances its step, so get() can throw if the wait is interrupted or the future failed.
        switch (kind) {
            case 8: {
                CaptureUtils.Pipeline pipeline = (CaptureUtils.Pipeline) target;
                Void input = (Void) value;
                return pipeline.session.control.enable(true);
            }

            default: {
                Future future = (ListenableFuture) target;
                CaptureStep input = (CaptureStep) value;
                return ((CaptureStep) future.get()).next();
            }
        }
    }
    /**
     * The linear branch applies when x is below threshold times linearScale, not threshold alone.
     * Example: threshold 0.1 and linearScale 2 give a cutoff of 0.2, so x = 0.1 returns 0.05. With
     * gamma 1, offset 0 and scale 1, x = 0.25 returns 0.25.
     */
    @Override
    public double invoke(double x) {
        TransferParameters curve = (TransferParameters) target;
        double scale = curve.getA();
        double dx = curve.getB();

        double dy = curve.getC();
        double threshold = curve.getD();
        double exponent = curve.getGamma();
        // Power segment above the threshold, linear segment below it.
        return x >= threshold * dy
                ? (Math.pow(x, 1.0 / exponent) - dx) / scale
                : x / dy;
    }
}
