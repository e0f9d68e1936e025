/*
 * Runs one deferred UI step picked by kind: 0 hides the camera capture button, and any other kind
 * shows the soft keyboard for a view.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;

import net.dordaren.view.activities.FoodCameraActivity;
import ui.binding.CameraScreenBinding;

public final class DelayedUiAction implements Runnable {
    public final int kind;
    public final KeyEvent.Callback target;

    public DelayedUiAction(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void run() {
        int i = kind;

        KeyEvent.Callback callback = target;

        switch (i) {
            case 0 -> {
                var foodCameraActivity = (FoodCameraActivity) callback;

                SimpleDateFormat format = FoodCameraActivity.fileNameFormat;

                var binding = (CameraScreenBinding) foodCameraActivity.binding;

                var button = binding.captureButton;

                // 4 is View.INVISIBLE, so the button is hidden but keeps its layout space.
                button.setVisibility(4);
            }

            default -> {
                // The target must be a View here, since every kind other than 0 reaches this
                // branch.
                var view = (View) callback;

                var systemService = view.getContext().getSystemService(InputMethodManager.class);

                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                systemService.showSoftInput(view, 1);
            }
        }
    }
}
