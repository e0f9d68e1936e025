/*
 * Checked-change listener that reports a lock state and a flag, both fixed at construction, to the
 * pin lock setup screen. The new checked value passed in is not used, so every call carries the
 * construction-time flag.
 */
package app.listeners;

import android.widget.CompoundButton;

import net.dordaren.data.entities.PinLockState;
import net.dordaren.view.activities.PinLockSetupActivity;

public final class PinLockToggleListener2 implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final PinLockSetupActivity activity;
    public final PinLockState entity;
    /**
     * Sent on each toggle in place of the button's current checked state.
     */
    public final boolean checked;

    public PinLockToggleListener2(PinLockSetupActivity pinLockSetupActivity, PinLockState pinLockState, boolean z) {
        activity = pinLockSetupActivity;
        entity = pinLockState;
        checked = z;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        final PinLockSetupActivity pinLockSetupActivity = activity;
        final PinLockState pinLockState = entity;
        final boolean z2 = checked;
        int defaultMode = PinLockSetupActivity.DEFAULT_MODE;
        pinLockSetupActivity.onLockTypeSelected(pinLockState, z2);
    }
}
