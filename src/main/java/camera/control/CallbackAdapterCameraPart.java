package camera.control;

import com.google.android.gms.internal.measurement.va_2;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import com.google.common.util.concurrent.ListenableFuture;
import camera.CameraController;
import camera.CapturePipeline;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import executor.SerialExecutor;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import futures.TimeoutResolver;
import runnables.ListenerRemovalTask;

/**
 * CameraX camera-camera2 code that the release build had merged into CallbackAdapter: the capture
 * pipeline's wait for a capture result with a timeout (apply) and Camera2CameraControl's
 * addCaptureRequestOptions resolver (attachCompleter). The served camera-camera2 holds its own
 * (CapturePipelineImpl, Camera2CameraControlCompatImpl); nothing in the app creates the
 * CapturePipeline.TimeoutTask or CameraControlState they run on, and they read camera2 internals
 * that the served 1.6.1 no longer has, so this file stays out of the build.
 */
final class CallbackAdapterCameraPart implements CallbackToFutureAdapter.Resolver, AsyncFunction {
    public final Object target;

    CallbackAdapterCameraPart(Object target) {
        this.target = target;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        CapturePipeline.TimeoutTask task = (CapturePipeline.TimeoutTask) this.target;
        long timeoutNanos = CapturePipeline.TimeoutTask.timeoutNanos;
        ScheduledExecutorService scheduler = task.scheduler;
        CameraController cameraControl = task.cameraControl;
        va_2 condition = new va_2();
        // toMillis truncates, so 1,500,000 ns becomes 1 ms and anything under 1,000,000 ns becomes
        // 0.
        long timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
        CapturePipeline.CaptureListener listener = new CapturePipeline.CaptureListener(condition);
        // The listener is registered before its removal is chained, so the removal always has a
        // registered listener to take off.
        cameraControl.addCaptureResultListener(listener);
        // Once the listener's future is done, it is handed back to the camera control on its executor.
        ListenerRemovalTask removalTask = new ListenerRemovalTask(2, cameraControl, listener);
        SerialExecutor executor = cameraControl.executor;
        CallbackToFutureAdapter.SafeFuture future = listener.future;
        future.delegate.addListener(removalTask, executor);
        // The returned future is the listener's future wrapped with the timeout, which is
        // scheduled on the task's scheduler.
        return CallbackToFutureAdapter.getFuture(new TimeoutResolver(timeoutMillis, future, scheduler));
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The options swap runs on the control's serial executor, ordered with the other state
        // changes. The returned string names the operation.
        CameraControlState cameraControlState = (CameraControlState) this.target;
        cameraControlState.executor.execute(new OptionsUpdateTask(cameraControlState, completer));
        return "addCaptureRequestOptions";
    }
}
