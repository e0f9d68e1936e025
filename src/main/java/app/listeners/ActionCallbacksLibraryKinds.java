package app.listeners;

import net.dordaren.view.custom_views.charts.ChartUtils;

/**
 * The camera library's pre-capture step that the release build had merged into ActionCallbacks.
 * The served camera library holds its own; nothing in the app creates this one, and it names a
 * CaptureUtils that exists nowhere in the tree and ImmediateFuture's success kind, which the
 * served camera-core keeps package-private, so this file stays out of the build.
 */
final class ActionCallbacksLibraryKinds implements androidx.camera.core.impl.utils.futures.AsyncFunction {
    public final int kind;
    public final Object target;

    @Override
    public com.google.common.util.concurrent.ListenableFuture apply(Object o) {
        // When the task is disabled, this returns an already completed null future and never reads
        // the owner or its control.
        app.camera.CaptureUtils.PreCaptureTask task = (app.camera.CaptureUtils.PreCaptureTask) this.target;
        boolean enabled = task.enabled;
        if (enabled) {
            app.camera.CaptureControl control = task.owner.control;
            return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new HttpTransportCallbacks(9, control));
        }
        return androidx.camera.core.impl.utils.futures.ImmediateFuture.ImmediateSuccessfulFuture.NULL_FUTURE;
    }

}
