package app.ui4;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnable switched on kind: 0 opens the camera for a PhotoUploadPresenter, 2 its gallery, any
 * other kind sets an AtomicBoolean.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((PhotoUploadPresenter) target).openCamera();
                break;
            case 2:
                // The gallery option of the photo source dialog.
                ((PhotoUploadPresenter) target).photoPicker.launchPicker();
                break;
            default:
                // Any kind other than 0 requires an AtomicBoolean target, or this throws
                // ClassCastException.
                AtomicBoolean flag = (AtomicBoolean) target;
                flag.set(true);
                break;
        }
    }
}
