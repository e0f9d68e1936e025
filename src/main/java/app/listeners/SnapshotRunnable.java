/*
 * Runs work chosen by kind: kind 0 finishes camera setup for the food camera screen and kind 2
 * toggles the quick menu presenter. Any other kind, including 1, does nothing.
 */
package app.listeners;


import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutionException;

import app.analytics.ErrorReporter;
import androidx.camera.lifecycle.ProcessCameraProvider;
import app.ui4.QuickMenuPresenter;
import net.dordaren.view.activities.FoodCameraActivity;
import ui.binding.CameraScreenBinding;

public final class SnapshotRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SnapshotRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                FoodCameraActivity activity = (FoodCameraActivity) obj;
                SimpleDateFormat dateFormat = FoodCameraActivity.fileNameFormat;
                try {
                    // Future.get waits if the camera provider is not ready yet; the setup task is
                    // then posted to the preview view so it runs on the UI thread.
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) activity.cameraProviderFuture.get();
                    ((CameraScreenBinding) activity.binding).preview.post(new CameraSetupTask(activity, cameraProvider));
                } catch (ExecutionException | InterruptedException e) {
                    // If the provider future fails or the wait is interrupted, the error is
                    // reported and the camera screen is finished.
                    ErrorReporter.report(e);
                    activity.finish();
                }
                return;
            }
            case 2:
                ((QuickMenuPresenter) obj).toggle();
                return;
        }
    }
}
