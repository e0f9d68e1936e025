/*
 * Forwards a checked change to the pin lock setup screen. It passes the lock state and checked
 * flag bound at construction rather than the button's reported isChecked.
 */
package app.listeners;

import android.widget.CompoundButton;

import net.dordaren.data.entities.PinLockState;
import net.dordaren.view.activities.PinLockSetupActivity;

public final class PinLockToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PinLockSetupActivity activity;
    public final boolean checked;
    public final PinLockState data;

    public PinLockToggleListener(PinLockSetupActivity pinLockSetupActivity, PinLockState pinLockState, boolean checked) {
        this.activity = pinLockSetupActivity;
        this.data = pinLockState;
        this.checked = checked;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.onLockTypeSelected(this.data, this.checked);
    }
}
