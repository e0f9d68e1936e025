/*
 * Runs work chosen by type when it is posted. Type 0 hides the top overlay of a
 * FoodCameraActivity's camera screen, and any other type does nothing.
 */
package app.listeners;

import java.text.SimpleDateFormat;


import net.dordaren.view.activities.FoodCameraActivity;
import ui.binding.CameraScreenBinding;

public final class DeferredRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DeferredRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (type) {
            case 0:
                // The visibility value 8 set below is View.GONE, so the overlay also stops taking
                // layout space.
                FoodCameraActivity foodCameraActivity = (FoodCameraActivity) target;
                SimpleDateFormat simpleDateFormat = FoodCameraActivity.fileNameFormat;
                ((CameraScreenBinding) foodCameraActivity.binding).overlayTop.setVisibility(8);
                break;

        }
    }
}
