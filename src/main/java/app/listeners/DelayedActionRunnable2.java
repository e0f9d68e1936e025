package app.listeners;

import android.view.View;

import app.core2.TogglePreferences;
import app.di2.Modules;
import ui.binding.CameraScreenBinding;
import ui.binding.TextDividerBinding;
import net.dordaren.view.activities.FoodCameraActivity;
import net.dordaren.view.activities.OnboardingActivity;

/**
 * Kind 0 is the camera screen's shutter flash (the top overlay shown and faded out, then the
 * capture button hidden a second later); kind 1 shows the onboarding screen's bottom layout. The
 * library kinds that the release build had merged in are in DelayedActionRunnable2LibraryKinds.
 */
public final class DelayedActionRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedActionRunnable2(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Visibility 0 is View.VISIBLE. The overlay is shown fully opaque, then faded to
                // transparent over 25 ms for a flash effect.
                FoodCameraActivity cameraActivity = (FoodCameraActivity) this.target;
                ((CameraScreenBinding) cameraActivity.binding).overlayTop.setVisibility(0);
                ((CameraScreenBinding) cameraActivity.binding).overlayTop.setAlpha(1.0f);
                ((CameraScreenBinding) cameraActivity.binding).overlayTop.animate().alpha(0.0f).setDuration(25L).withEndAction(new DeferredRunnable(0, cameraActivity)).start();
                View flashView = ((CameraScreenBinding) cameraActivity.binding).overlayTop;
                if (Modules.get(TogglePreferences.class).isHapticFeedbackEnabled()) {
                    flashView.performHapticFeedback(6);
                }
                cameraActivity.mainHandler.postDelayed(new DelayedUiAction(cameraActivity, 0), 1000L);
                return;
            }
            case 1: {
                OnboardingActivity onboardingActivity = (OnboardingActivity) this.target;
                ((TextDividerBinding) onboardingActivity.binding).layout.setVisibility(0);
                return;
            }
        }
    }
}
