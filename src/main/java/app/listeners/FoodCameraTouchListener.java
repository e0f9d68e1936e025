/*
 * Turns a tap on the camera screen into tap-to-focus. On finger-up it maps the touch point to a
 * metering point, starts focus and metering when a camera control exists, and shows a focus
 * indicator at the tap that fades out after a delay. Finger-down is consumed so that the later
 * finger-up reaches this listener. Other actions are left to the view.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import net.dordaren.view.activities.FoodCameraActivity;
import ui.binding.CameraScreenBinding;

public final class FoodCameraTouchListener implements android.view.View.OnTouchListener {

    public final FoodCameraActivity activity;

    public FoodCameraTouchListener(FoodCameraActivity foodCameraActivity) {
        activity = foodCameraActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        final FoodCameraActivity foodCameraActivity = activity;
        SimpleDateFormat dateFormat = FoodCameraActivity.fileNameFormat;
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN; returning true claims the gesture, which is what lets ACTION_UP
        // (1) arrive here.
        if (action == 0) {
            return true;
        }
        if (action == 1) {
            float x2 = motionEvent.getX();
            // y is shifted down by the controls' height plus the activity's state value; for
            // example a tap at 300 with 200-pixel controls and state 40 gives 540. This shifted y
            // is used for the metering point and for the indicator alike.
            float y2 = motionEvent.getY() + ((CameraScreenBinding) foodCameraActivity.binding).controls.getHeight() + foodCameraActivity.state;
            // With no camera control the focus request is skipped, but the indicator is still
            // shown.
            if (foodCameraActivity.cameraControl != null) {
                MeteringPointFactory meteringPointFactory = ((CameraScreenBinding) foodCameraActivity.binding).preview.getMeteringPointFactory();
                // The factory maps the tap through the preview transform.
                MeteringPoint meteringPoint = meteringPointFactory.createPoint(x2, y2);
                FocusMeteringAction.Builder actionBuilder = new FocusMeteringAction.Builder(meteringPoint);
                // The camera drops the focus and metering lock by itself 5 seconds after it
                // starts.
                actionBuilder.setAutoCancelDuration(5L, TimeUnit.SECONDS);
                FocusMeteringAction focusAction = actionBuilder.build();
                foodCameraActivity.cameraControl.startFocusAndMetering(focusAction);
            }
            // Place the focus indicator at the tap and fade it out.
            ((CameraScreenBinding) foodCameraActivity.binding).overlayBottom.setTranslationX(x2 - (((CameraScreenBinding) foodCameraActivity.binding).overlayBottom.getWidth() / 2.0f));
            ((CameraScreenBinding) foodCameraActivity.binding).overlayBottom.setTranslationY(y2 - (((CameraScreenBinding) foodCameraActivity.binding).overlayBottom.getHeight() / 2.0f));
            ((CameraScreenBinding) foodCameraActivity.binding).overlayBottom.setAlpha(1.0f);
            ((CameraScreenBinding) foodCameraActivity.binding).overlayBottom.setVisibility(0);
            ((CameraScreenBinding) foodCameraActivity.binding).overlayBottom.animate().alpha(0.0f).setStartDelay(2000L).setDuration(300L).withEndAction(new DelayedUiAction(foodCameraActivity, 0)).start();
            // The finger-up event is consumed.
            return true;
        }
        // Moves, cancels and every other action are not consumed.
        return false;
    }
}
