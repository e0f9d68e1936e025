package app.callbacks2;

import android.os.SystemClock;
import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.Executor;
import net.dordaren.view.activities.FoodCameraActivity;

/**
 * CameraX's initialisation resolver (starting the camera initialisation on its executor and
 * completing the future when done), which the release build had merged into TagCallbackTask. The
 * served camera-core holds its own; it reads camera internals that no app class creates, so this
 * file stays out of the build.
 */
final class TagCallbackTaskCameraPart implements CallbackToFutureAdapter.Resolver {
    public final Object first;
    public final Object second;

    TagCallbackTaskCameraPart(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraX cameraInitializer = (CameraX) this.first;
        FoodCameraActivity activity = (FoodCameraActivity) this.second;
        Executor executor = cameraInitializer.mCameraExecutor;
        // The start timestamp is taken on the calling thread, before the task is queued on the
        // executor.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        executor.execute(new DrinkPresenter(1, elapsedRealtime, activity, cameraInitializer, executor, completer));
        // Returns at once with a fixed label, while initialisation continues on the executor.
        return "CameraX initInternal";
    }
}
