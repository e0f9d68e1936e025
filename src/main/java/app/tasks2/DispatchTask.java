package app.tasks2;

import android.content.BroadcastReceiver;

import app.callbacks2.LogUtil;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.gson.internal.ErrorLogger;

import app.analytics.ErrorReporter;

import app.listeners.PhotoCopyCallback;

import dispatch.SwitchRunnable;

import executors.ExecutorProvider;

import java.io.File;
import java.util.Date;

import net.dordaren.view.activities.FoodCameraActivity;

import app.util2.FileUtils;

import app.tasks.CoroutineUtils;

import views.CameraTypeSpinnerView;

import camera.CaptureSessionProcessor;
import camera.CameraController;

/**
 * One Runnable selected by type. target must match the cast in its case or a ClassCastException is
 * thrown. Any unlisted type is treated as a CaptureSessionProcessor.
 */
public final class DispatchTask implements Runnable {

    public final int type;
    public final Object target;

    public DispatchTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((BroadcastReceiver.PendingResult) target).finish(); return;
            case 1:
                var activity = (FoodCameraActivity) target;
                // A null file only logs. A missing or unreadable file is reported, and no copy
                // starts in either case.
                if (activity.lastCapturedFile != null) {
                    if (activity.lastCapturedFile.exists() && activity.lastCapturedFile.canRead()) {
                        try {
                            // The destination name is the current time in fileNameFormat plus
                            // ".jpg", placed inside photoDir.
                            var stringDateFromUnix = FoodCameraActivity.fileNameFormat.format(new Date());
                            var destFile = new File(activity.photoDir, stringDateFromUnix + ".jpg");
                            // The copy is asynchronous, so only failures thrown while starting it
                            // reach the catch below. Later results go to PhotoCopyCallback.
                            FileUtils.copyFileAsync(activity.lastCapturedFile, destFile, new PhotoCopyCallback(activity, destFile));
                        } catch (Throwable throwable) {
                            ErrorReporter.report(new Exception("Photo capture file cannot be renamed!"));
                        }
                    } else {
                        ErrorReporter.report(new Exception("Photo capture file is not existing or readable!"));
                    }
                } else {
                    ErrorLogger.log("Capture file is null. Should not happen!");
                }
                return;
            case 2:
                var settleRunnable = (SideSheetBehavior.d_2) target;
                // b is cleared before settling is checked. a is passed on unchanged.
                settleRunnable.b = false;
                var materialSideSheetBehavior = settleRunnable.this$0;
                var dragHelper = materialSideSheetBehavior.N;
                // Keep going while the drag helper still reports settling. Otherwise call x only
                // when M is 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.a(settleRunnable.a);
                } else if (materialSideSheetBehavior.M == 2) {
                    materialSideSheetBehavior.x(settleRunnable.a);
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
