package app.ui3;

import androidx.camera.core.FocusMeteringAction;
import app.camera.FocusMeteringController;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.ui.binding.FocusMeteringTask;

/**
 * The CameraX focus-and-metering resolver that R8 merged into DateCallbacks (library internals of
 * the camera's focus controller, which nothing in the app creates). Moved here from
 * DateCallbacks; kept out of the build.
 */
public final class DateCallbacksCameraPart implements CallbackToFutureAdapter.Resolver
{
    public final Object owner;
    public final Object arg;

    public DateCallbacksCameraPart(Object owner, Object arg)
    {
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer callback)
    {
        FocusMeteringController controller = (FocusMeteringController) this.owner;
        FocusMeteringAction extra = (FocusMeteringAction) this.arg;
        // The metering task runs on the controller's executor and completes the callback itself.
        // The returned string is only the attach result, not the metering outcome.
        controller.executor.execute(new FocusMeteringTask(controller, callback, extra));
        return "startFocusAndMetering";
    }
}
