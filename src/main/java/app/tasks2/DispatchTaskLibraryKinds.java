package app.tasks2;

import app.callbacks2.LogUtil;
import com.google.android.material.sidesheet.SideSheetBehavior;
import dispatch.SwitchRunnable;
import executors.ExecutorProvider;
import app.tasks.CoroutineUtils;
import views.CameraTypeSpinnerView;
import camera.CaptureSessionProcessor;
import camera.CameraController;

/**
 * The library steps that the release build had merged into DispatchTask: material's side sheet
 * settling (kind 2), a camera type switch (kind 3), CameraX camera2's open-config-and-close step
 * (kind 4) and the release of a processing capture session (any other kind). The served libraries
 * hold their own and nothing in the app posts these kinds; they name types that exist nowhere in
 * the tree (CameraController, CaptureSessionProcessor, CameraTypeSpinnerView) and material's
 * StateSettlingTracker, which the served library keeps package-private, so this file stays out of
 * the build.
 */
final class DispatchTaskLibraryKinds implements Runnable {

    public final int type;
    public final Object target;

    DispatchTaskLibraryKinds(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 2:
                var settleRunnable = (SideSheetBehavior.StateSettlingTracker) target;
                // b is cleared before settling is checked. a is passed on unchanged.
                settleRunnable.isContinueSettlingRunnablePosted = false;
                var materialSideSheetBehavior = settleRunnable.this$0;
                var dragHelper = materialSideSheetBehavior.viewDragHelper;
                // Keep going while the drag helper still reports settling. Otherwise call x only
                // when M is 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.continueSettlingToState(settleRunnable.targetState);
                } else if (materialSideSheetBehavior.state == 2) {
                    materialSideSheetBehavior.setStateInternal(settleRunnable.targetState);
                }
                return;
            case 3:
                var type = (CameraTypeSpinnerView) target;
                // The switch is handed to the shared executor instead of running on the current
                // thread.
                ExecutorProvider.getExecutor().execute(new SwitchRunnable(2, type));
                return;
            case 4:
                var camera = (CameraController) target;
                // Both flags are cleared before the state branch, so any reopen or close below
                // sees the configure-and-close step as finished.
                camera.configAndCloseRequired = false;
                camera.configuringForClose = false;
                camera.debugLog("OpenCameraConfigAndClose is done, state: " + camera.state);
                // The branches depend on enum ordinals, so reordering the state enum changes which
                // case runs.
                switch (camera.state.ordinal()) {
                    case 1:
                    case 5:
                        // Closing requires that no sessions are still closing.
                        CoroutineUtils.checkState(null, camera.closingSessions.isEmpty());
                        camera.finishClose();
                        break;
                    case 7:
                        var errorCode = camera.errorCode;
                        // A nonzero error code schedules a reopen. Zero opens the device right
                        // away.
                        if (errorCode != 0) {
                            camera.debugLog("OpenCameraConfigAndClose in error: " + CameraController.errorToString(errorCode));
                            camera.stateCallback.scheduleReopen();
                        } else {
                            camera.openDevice(false);
                        }
                        break;
                    default:
                        camera.debugLog("OpenCameraConfigAndClose finished while in state: " + camera.state);

                    }
                return;
            default:
                var session = (CaptureSessionProcessor) target;
                LogUtil.isLoggable(3, "ProcessingCaptureSession");
                session.processor.release();
        }
    }
}
