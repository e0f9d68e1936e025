package app.listeners;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.callback.Action;
import app.callbacks2.CameraExecutor;
import app.core2.DatabaseTask;
import app.util.MultiAdapter;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import async.TimeoutCompleter;
import camera.CameraController;
import camera.CaptureUtils;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Two kinds that the release build had merged into MultiActionCallback2: the camera library's
 * capture-result wait step (the served camera library holds its own) and a table wipe on a
 * database task that is not in this version. Nothing in the app creates them, and they name types
 * that exist nowhere in the tree (CameraController, CaptureUtils, DatabaseTask) and
 * CallbackToFutureAdapter's SafeFuture, which the served library keeps private, so this file
 * stays out of the build.
 */
final class MultiActionCallback2OtherKinds implements AsyncFunction, Action {
    public final Object delegate;

    MultiActionCallback2OtherKinds(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public ListenableFuture apply(Object arg) {
        // Waits for a camera capture result, bounded by the wait step's timeout.
        CaptureUtils.WaitStep waitStep = (CaptureUtils.WaitStep) delegate;
        Void v = (Void) arg;

        long timeoutNanos = CaptureUtils.WaitStep.TIMEOUT_NANOS;
        ScheduledExecutorService scheduledExecutorService = waitStep.scheduler;
        CameraController cameraController = waitStep.cameraControl;
        MultiAdapter resultCheck = new MultiAdapter(8);
        // toMillis truncates, so for example 1,500,000 ns becomes 1 ms.
        long toMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
        CaptureUtils.ResultWaiter resultWaiter = new CaptureUtils.ResultWaiter(resultCheck);
        cameraController.addCaptureListener(resultWaiter);
        // Detaches the waiter from the camera once its future completes.
        CleanupRunnable cleanupRunnable = new CleanupRunnable(2, cameraController, resultWaiter);
        CameraExecutor executor = cameraController.executor;
        CallbackToFutureAdapter.SafeFuture future = resultWaiter.future;
        // Cleanup runs on the camera's own executor once the waiter's future completes.
        future.delegate.addListener(cleanupRunnable, executor);
        // The timeout runs on the wait step's scheduler; callers chain on the returned future.
        return CallbackToFutureAdapter.getFuture(new TimeoutCompleter(toMillis, future, scheduledExecutorService));
    }

    @Override
    public void execute() {
        ((DatabaseTask) delegate).database.getDao().deleteAll();
    }
}
