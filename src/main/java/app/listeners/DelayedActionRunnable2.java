package app.listeners;

import android.view.View;

import app.measurement.ScheduledTask;
import app.core2.TogglePreferences;
import app.di2.Modules;
import app.metadata.PendingUpdates;
import app.metadata.ValueMap;
import ui.binding.CameraScreenBinding;
import ui.binding.TextDividerBinding;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import net.dordaren.view.activities.FoodCameraActivity;
import net.dordaren.view.activities.OnboardingActivity;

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
                BindingActivity cameraActivity = (FoodCameraActivity) this.target;
                ((CameraScreenBinding) cameraActivity.binding).overlayTop.setVisibility(0);
                ((CameraScreenBinding) cameraActivity.binding).overlayTop.setAlpha(1.0f);
                ((CameraScreenBinding) cameraActivity.binding).overlayTop.animate().alpha(0.0f).setDuration(25L).withEndAction(new FlashEndAction(0, cameraActivity)).start();
                View flashView = ((CameraScreenBinding) cameraActivity.binding).overlayTop;
                if (Modules.get(TogglePreferences.class).isHapticFeedbackEnabled()) {
                    flashView.performHapticFeedback(6);
                }
                ((CameraScreenBinding) cameraActivity.binding).preview.postDelayed(new CameraDelayedAction(0, cameraActivity), 1000L);
                return;
            }
            case 1: {
                BindingActivity onboardingActivity = (OnboardingActivity) this.target;
                ((TextDividerBinding) onboardingActivity.binding).layout.setVisibility(0);
                return;
            }
            case 2: {
                PendingUpdates.PendingUpdate pendingUpdate = (PendingUpdates.PendingUpdate) this.target;
                AtomicReference<Runnable> scheduled = pendingUpdate.scheduled;
                Map map = null;
                // The scheduled slot is cleared before the snapshot is taken, so the slot no
                // longer holds this run while the values are read.
                scheduled.set(null);
                synchronized (pendingUpdate) {
                    // Values are copied only when marked as changed. Unmarked values leave map
                    // null and nothing is written.
                    if (pendingUpdate.valueRef.isMarked()) {
                        ValueMap valueMap = pendingUpdate.valueRef.getReference();
                        synchronized (valueMap) {
                            // The copy is taken under the map's lock, so changes made after this
                            // point do not alter what gets written.
                            map = Collections.unmodifiableMap(new HashMap(valueMap.entries));
                        }
                        AtomicMarkableReference<ValueMap> atomicMarkableReference = pendingUpdate.valueRef;
                        // The mark is cleared while still holding the update's lock, keeping the
                        // snapshot and the flag reset in one step.
                        atomicMarkableReference.set(atomicMarkableReference.getReference(), false);
                    }
                }
                if (map != null) {
                    PendingUpdates pendingUpdates = pendingUpdate.owner;
                    // The write happens outside both locks.
                    pendingUpdates.dispatcher.writeValues(pendingUpdates.tag, map, pendingUpdate.source);
                }
                return;
            }
            default:
                ((ScheduledTask) this.target).execute();
                return;
        }
    }
}
