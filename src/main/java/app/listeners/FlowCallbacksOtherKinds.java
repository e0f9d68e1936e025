package app.listeners;

import java.util.concurrent.RejectedExecutionException;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.ui4.EntryDetailsItem;
import camera.CameraController;
import net.dordaren.data.entities.PlanOption;
import tasks.CameraTask;
import ui.PlanList;

/**
 * Two kinds that the release build had merged into FlowCallbacks: the camera library's
 * repeating-request check (the served camera library holds its own) and a plan-list click of a
 * screen that is not in this version. Nothing in the app creates them, and they name types that
 * exist nowhere in the tree (CameraController, CameraTask, PlanList, PlanOption), so this file
 * stays out of the build.
 */
final class FlowCallbacksOtherKinds implements PlanList.OnPlanClickListener, CallbackToFutureAdapter.Resolver {
    public final Object target;

    FlowCallbacksOtherKinds(Object obj) {
        this.target = obj;
    }

    @Override
    public void onPlanSelected(PlanOption planOption) {
        ((EntryDetailsItem) ((TrendBinding) this.target).target).listener.onPlanSelected(planOption);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer handle) {
        CameraController cameraController = (CameraController) this.target;
        // The executor may already be shut down. A rejected task fails the handle instead of
        // throwing out of produce.
        try {
            cameraController.executor.execute(new CameraTask(1, cameraController, handle));
        } catch (RejectedExecutionException unused) {
            handle.setException(new RuntimeException("Unable to check if repeating request is available. Camera executor shut down."));
        }
        // The same string is returned whether or not the task was queued.
        return "isRepeatingRequestAvailable";
    }
}
