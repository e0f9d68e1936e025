package app.callbacks;

import app.result.ValueListener;
import capture.CapturePipeline;
import capture.CompletionCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import futures.PendingResult;

/**
 * CameraX code that the release build had merged into CallbackAdapter: the still-capture
 * submission of the capture pipeline (submitCapture, a CallbackToFutureAdapter resolver) and the
 * camera view's future step (apply). The served camera library holds its own; nothing in the app
 * creates the capture task or the view internals they run on, and they read classes known only by
 * their release names, so this file stays out of the build.
 */
final class CallbackAdapterCameraPart implements CallbackToFutureAdapter.Resolver, ValueListener {
    public final Object target;

    /**
     * The capture task is not kept; only target is stored.
     */
    public CallbackAdapterCameraPart(CapturePipeline.StillCaptureTask task, androidx.camera.core.impl.i_2.a_2 target) {
        this.target = target;
    }

    @Override
    public PendingResult apply(Object obj) {
        androidx.camera.view.a_2 aVar = (androidx.camera.view.a_2) this.target;
        return aVar.d.g();
    }

    @Override
    public Object submitCapture(CallbackToFutureAdapter.Completer completion) {
        ((androidx.camera.core.impl.i_2.a_2) this.target).b(new CompletionCallback(completion));
        // Completion arrives through the callback; the return value is only a fixed label.
        return "submitStillCapture";
    }
}
