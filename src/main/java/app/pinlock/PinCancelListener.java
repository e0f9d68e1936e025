/*
 * Cancelling the PIN dialog while a selection is pending tells the setup screen that OFF was
 * chosen, keeping the original fromUser flag. With no pending selection, cancelling does nothing
 * here.
 */
package app.pinlock;

import android.content.DialogInterface;

import net.dordaren.data.entities.PinLockState;
import net.dordaren.view.activities.PinLockSetupActivity;

// Cancelling the PIN dialog switches the lock off again
public final class PinCancelListener implements DialogInterface.OnCancelListener {

    public final PinInputController controller;

    public PinCancelListener(PinInputController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        PinLockSetupActivity.PendingSelection pending = this.controller.setupActivityRef;
        if (pending != null) {
            pending.activity.onLockTypeSelected(PinLockState.OFF, pending.fromUser);
        }
    }
}
