/*
 * Runs on the controller's main-thread handler 250 ms after the confirmation entry matches the
 * first one, so firstPin holds the agreed PIN. With a pending selection, it stores the PIN and
 * then has the setup screen refresh its options and apply the lock state. In every case it
 * re-enables input and dismisses any held dialog.
 */
package app.pinlock;

import dialogs.AppDialog;

import net.dordaren.data.entities.PinLockState;
import net.dordaren.view.activities.PinLockSetupActivity;

// Hands the confirmed PIN to the setup screen and closes the dialog
public final class ConfirmPinTask implements Runnable {

    public final PinInputController controller;

    public ConfirmPinTask(PinInputController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        PinInputController controller = this.controller;
        PinLockSetupActivity.PendingSelection pending = controller.setupActivityRef;
        if (pending != null) {
            String pin = controller.firstPin;
            PinLockSetupActivity activity = pending.activity;
            activity.settings.setPinCode(pin);
            PinLockState state = pending.lockState;
            activity.updateOptionsUi(state, pending.fromUser);
            activity.applyLockType(state);
        }
        controller.busy = false;
        AppDialog dialog = controller.stepHolder.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
