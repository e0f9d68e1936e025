package app.ui;

import android.view.View;

import net.dordaren.view.activities.FoodCameraActivity;

/**
 * Click on the food camera's shutter button. Kind 1, the one the camera screen creates, takes a
 * photo; the target must then be the FoodCameraActivity.
 */
public final class ShutterClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ShutterClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((FoodCameraActivity) target).takePhoto();
                return;
        }
    }
}
