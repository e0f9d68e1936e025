package app.listeners;

import java.text.SimpleDateFormat;

import app.state.StateHolder;

import net.dordaren.view.activities.FoodCameraActivity;
import ui.binding.CameraScreenBinding;

/**
 * Deferred work. Type 0 expects a FoodCameraActivity, and any other type a StateHolder.
 */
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
                // Hides the top overlay of the camera screen; 8 is View.GONE.
                FoodCameraActivity foodCameraActivity = (FoodCameraActivity) target;
                SimpleDateFormat simpleDateFormat = FoodCameraActivity.fileNameFormat;
                ((CameraScreenBinding) foodCameraActivity.binding).overlayTop.setVisibility(8);
                break;

            default:
                StateHolder recyclerView10 = (StateHolder) target;
                // create() runs only when there is no current value, so repeated runs do not
                // recreate an existing one.
                if (recyclerView10.getCurrent() != null) {
                    recyclerView10.getCurrent().getClass();
                } else {
                    recyclerView10.create();
                }
                break;
        }
    }
}
