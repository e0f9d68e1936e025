package app.listeners;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.ui.binding.FoodCameraBinding;
import net.dordaren.view.activities.FoodCameraActivity;

/**
 * Two kinds of DelayedActionRunnable that nothing in this version of the app posts: 0 shows the
 * capture overlay of a camera screen layout of another version (FoodCameraBinding, which the tree
 * does not hold), 1 cancels a CameraX future (CallbackToFutureAdapter's SafeFuture, which the
 * served concurrent-futures keeps private). Moved here line for line so that the runnable
 * compiles; this file stays out of the build.
 */
final class DelayedActionRunnableOtherKinds implements Runnable {
    public final int actionId;
    public final Object target;

    DelayedActionRunnableOtherKinds(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void run() {
        switch (actionId) {
            case 0: {
                BaseBindingActivity activity = (FoodCameraActivity) target;
                ((FoodCameraBinding) activity.binding).captureOverlay.setVisibility(0);
                return;
            }
            case 1:
                ((CallbackToFutureAdapter.SafeFuture) target).cancel(true);
                return;
        }
    }
}
