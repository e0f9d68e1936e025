package app.listeners;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import net.dordaren.view.activities.FoodCameraActivity;
import ui.binding.CameraScreenBinding;

/**
 * Tap-to-focus: a tap asks the camera to focus at that point and shows a fading indicator there.
 */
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
        // ACTION_DOWN must return true, or the view never receives the ACTION_UP that does the
        // work.
        if (action == 0) {
            return true;
        }
        if (action == 1) {
            float x2 = motionEvent.getX();
            // The header height and topOffset are added to turn the tap into full-screen
            // coordinates; a tap at y 300 with a 56 px header and 24 px offset gives 380.
            float y2 = motionEvent.getY() + ((CameraScreenBinding) foodCameraActivity.binding).controls.getHeight() + foodCameraActivity.topOffset;
            // Without camera control no focus is requested, but the indicator below is still
            // shown.
            if (foodCameraActivity.cameraControl != null) {
                MeteringPointFactory meteringPointFactory = ((CameraScreenBinding) foodCameraActivity.binding).preview.getMeteringPointFactory();
                y0.f_2 previewFactory = (y0.f_2) meteringPointFactory;
                float[] coordinates = {x2, y2};
                PointF point;
                // Map the tap through the preview transform, if one is set.
                mapping: {
                    // The transform is read and applied while holding the factory's lock, so it
                    // can't change midway.
                    synchronized (previewFactory) {
                        Matrix matrix = previewFactory.d;
                        if (matrix == null) {
                            point = y0.f_2.e;
                            break mapping;
                        }
                        matrix.mapPoints(coordinates);
                    }
                    point = new PointF(coordinates[0], coordinates[1]);
                }
                float pointX = point.x;
                float pointY = point.y;
                Rational aspectRatio = meteringPointFactory.a;
                MeteringPoint meteringPoint = new MeteringPoint();
                meteringPoint.a = pointX;
                meteringPoint.b = pointY;
                meteringPoint.c = aspectRatio;
                // Focus is requested at the mapped point, with the preview's aspect ratio
                // attached.
                FocusMeteringAction.Builder actionBuilder = new FocusMeteringAction.Builder(meteringPoint);
                actionBuilder.d = TimeUnit.SECONDS.toMillis(5L);
                FocusMeteringAction focusAction = new FocusMeteringAction(actionBuilder);
                foodCameraActivity.cameraControl.i(focusAction);
            }
            // Place the focus indicator at the tap and fade it out.
            ((CameraScreenBinding) foodCameraActivity.binding).overlayBottom.setTranslationX(x2 - (((CameraScreenBinding) foodCameraActivity.binding).overlayBottom.getWidth() / 2.0f));
            ((CameraScreenBinding) foodCameraActivity.binding).overlayBottom.setTranslationY(y2 - (((CameraScreenBinding) foodCameraActivity.binding).overlayBottom.getHeight() / 2.0f));
            ((CameraScreenBinding) foodCameraActivity.binding).overlayBottom.setAlpha(1.0f);
            ((CameraScreenBinding) foodCameraActivity.binding).overlayBottom.setVisibility(0);
            ((CameraScreenBinding) foodCameraActivity.binding).overlayBottom.animate().alpha(0.0f).setStartDelay(2000L).setDuration(300L).withEndAction(new DelayedUiAction(foodCameraActivity, 0)).start();
            // Placed, shown at full opacity, then faded out over 300 ms after a 2000 ms pause; the
            // event is consumed.
            return true;
        }
        // Moves, cancels and other actions are not consumed.
        return false;
    }
}
