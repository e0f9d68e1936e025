package app.photo;

import com.google.android.gms.internal.measurement.ObjectHolder;

import net.dordaren.view.activities.FormActivity;

public final class SelectPhotoRunnable implements Runnable {
    public final PhotoFieldController controller;
    public final ObjectHolder activityRef;

    public SelectPhotoRunnable(PhotoFieldController controller, ObjectHolder activityRef) {
        this.controller  = controller;
        this.activityRef = activityRef;
    }

    @Override
    public final void run() {
        // The picker is launched first, then the flag is set; the cast throws unless activityRef.held
        // holds a FormActivity.
        controller.photoPicker.launchPicker();
        ((FormActivity) activityRef.held).isScrolling = true;
    }
}
