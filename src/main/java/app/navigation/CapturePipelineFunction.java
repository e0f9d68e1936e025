package app.navigation;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Objects;

/**
 * The camera library's still-capture step, which the release build had merged into
 * CallbackAdapter. The served camera library holds its own; nothing in the app creates this one,
 * and it reads camera internals known only by their release names, so it stays out of the build.
 */
final class CapturePipelineFunction implements AsyncFunction {
    public final Object target;
    public final Object argument;

    CapturePipelineFunction(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    /**
     * Here target must be a v0.j and argument a non-empty list, of which only the first element is
     * read. The two options default to 100 and 0 when absent.
     */
    @Override
    public ListenableFuture apply(Object input) {
        v0.j pipeline = (v0.j) this.target;
        ArrayList list = (ArrayList) this.argument;
        al.k1_2 holder = pipeline.c;
        Integer firstOption = ((CaptureConfig) list.get(0)).b.e(CaptureConfig.OPTION_JPEG_QUALITY, 100);
        Objects.requireNonNull(firstOption);
        int firstValue = firstOption;
        Integer secondOption = ((CaptureConfig) list.get(0)).b.e(CaptureConfig.OPTION_ROTATION, 0);
        Objects.requireNonNull(secondOption);
        int secondValue = secondOption;
        r0.w_2 pipelineState = ((v0.d_2) holder.G).v;
        // When the state is null, a failed result wrapping the exception is returned instead of
        // throwing.
        if (pipelineState != null) {
            return pipelineState.a.d(firstValue, secondValue);
        }
        Exception exception = new Exception("Failed to take picture: pipeline is not ready.");
        return new l0.l_2.a_2<>(exception);
    }

}
