package app.listeners;

import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutionException;

import app.analytics.ErrorReporter;
import app.camera.CameraProvider;
import app.futures.Snapshots;
import app.snapshot.SnapshotHolder;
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

    /**
     * The bitmap argument is not stored. This constructor only fixes kind to 1 and keeps the
     * target.
     */
    public SnapshotRunnable(SnapshotHolder target, Bitmap bitmap) {
        this.kind = 1;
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
                    // get() blocks until the provider future completes. Camera setup is then
                    // posted to the preview view's queue. On failure or interruption the error is
                    // logged and the screen closes.
                    CameraProvider cameraProvider = (CameraProvider) activity.cameraProviderFuture.get();
                    ((CameraScreenBinding) activity.binding).preview.post(new CameraSetupRunnable(activity, cameraProvider));
                } catch (ExecutionException | InterruptedException e) {
                    ErrorReporter.report(e);
                    activity.finish();
                }
                return;
            }
            case 1:
                SnapshotHolder snapshotHolder = (SnapshotHolder) obj;
                // A null bitmap makes the holder fail.
                if (snapshotHolder.getBitmap() != null) {
                    snapshotHolder.getBitmap().getClass();
                } else {
                    snapshotHolder.fail();
                }
                return;
            case 2:
                ((QuickMenuPresenter) obj).toggle();
                return;
            // Every kind above 2 treats the target as a Snapshots.Callback and completes it with
            // an exception.
            default:
                ((Snapshots.Callback) obj).setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
        }
    }
}
