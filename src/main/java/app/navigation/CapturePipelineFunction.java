package app.navigation;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.ImmediateFuture;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.core.streamsharing.StreamSharing;
import androidx.camera.core.streamsharing.VirtualCameraControl;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Objects;

/**
 * The camera library's still-capture step, which the release build had merged into
 * CallbackAdapter. The served camera library holds its own; nothing in the app creates this one,
 * and it reads camera internals kept private by the served library, so it stays out of the build.
 */
final class CapturePipelineFunction implements AsyncFunction {
    public final Object target;
    public final Object argument;

    CapturePipelineFunction(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    /**
     * Here target must be a VirtualCameraControl and argument a non-empty list, of which only the first element is
     * read. The two options default to 100 and 0 when absent.
     */
    @Override
    public ListenableFuture apply(Object input) {
        VirtualCameraControl pipeline = (VirtualCameraControl) this.target;
        ArrayList list = (ArrayList) this.argument;
        al.k1_2 holder = pipeline.mStreamSharingControl;
        Integer firstOption = ((CaptureConfig) list.get(0)).mImplementationOptions.retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY, 100);
        Objects.requireNonNull(firstOption);
        int firstValue = firstOption;
        Integer secondOption = ((CaptureConfig) list.get(0)).mImplementationOptions.retrieveOption(CaptureConfig.OPTION_ROTATION, 0);
        Objects.requireNonNull(secondOption);
        int secondValue = secondOption;
        SurfaceProcessorNode pipelineState = ((StreamSharing) holder.G).mSharingNode;
        // When the state is null, a failed result wrapping the exception is returned instead of
        // throwing.
        if (pipelineState != null) {
            return pipelineState.mSurfaceProcessor.snapshot(firstValue, secondValue);
        }
        Exception exception = new Exception("Failed to take picture: pipeline is not ready.");
        return new ImmediateFuture.ImmediateFailedFuture<>(exception);
    }

}
