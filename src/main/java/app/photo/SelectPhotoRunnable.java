package app.photo;

import com.google.android.gms.internal.measurement.i7_2;

import net.dordaren.view.activities.FormActivity;

public final class SelectPhotoRunnable implements Runnable {
    public final PhotoFieldController controller;
    public final i7_2 activityRef;

    public SelectPhotoRunnable(PhotoFieldController controller, i7_2 activityRef) {
        this.controller  = controller;
        this.activityRef = activityRef;
    }

    @Override
    public final void run() {
        // The picker is launched first, then the flag is set; the cast throws unless activityRef.q
        // holds a FormActivity.
        controller.photoPicker.launchPicker();
        ((FormActivity) activityRef.q).isScrolling = true;
    }
}
