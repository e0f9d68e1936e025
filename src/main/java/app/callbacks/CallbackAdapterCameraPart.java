package app.callbacks;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import capture.CapturePipeline;
import capture.CompletionCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.view.PreviewStreamStateObserver;

/**
 * CameraX code that the release build had merged into CallbackAdapter: the still-capture
 * submission of the capture pipeline (submitCapture, a CallbackToFutureAdapter resolver) and the
 * camera view's future step (apply). The served camera library holds its own; nothing in the app
 * creates the capture task or the view internals they run on, and they read
 * PreviewStreamStateObserver, which the served camera-view keeps package-private, and capture
 * types that exist nowhere in the tree, so this file stays out of the build.
 */
final class CallbackAdapterCameraPart implements CallbackToFutureAdapter.Resolver, AsyncFunction {
    public final Object target;

    /**
     * The capture task is not kept; only target is stored.
     */
    public CallbackAdapterCameraPart(CapturePipeline.StillCaptureTask task, CaptureConfig.Builder target) {
        this.target = target;
    }

    @Override
    public ListenableFuture apply(Object obj) {
        PreviewStreamStateObserver aVar = (PreviewStreamStateObserver) this.target;
        return aVar.mPreviewViewImplementation.waitForNextFrame();
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completion) {
        ((CaptureConfig.Builder) this.target).addCameraCaptureCallback(new CompletionCallback(completion));
        // Completion arrives through the callback; the return value is only a fixed label.
        return "submitStillCapture";
    }
}
