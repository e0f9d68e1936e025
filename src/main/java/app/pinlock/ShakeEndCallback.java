/*
 * Resets a mismatched PIN attempt after the shake. It re-enables input, empties both entries,
 * returns to the first step, swaps the step labels back and redraws the dots. The controller's
 * stepHolder must hold a dialog, since its rootView is read directly.
 */
package app.pinlock;

import android.view.View;

import net.dordaren.R;

// Runs after the mismatch shake: clears both entries and restarts at the first step
public final class ShakeEndCallback implements PinDotsView.ShakeFinishListener {

    public final PinInputController controller;

    public ShakeEndCallback(PinInputController controller) {
        this.controller = controller;
    }

    @Override
    public final void onShakeFinished() {
        this.controller.busy = false;
        this.controller.firstPin = "";
        this.controller.confirmPin = "";
        this.controller.enteringFirst = true;
        DialogHolder holder = this.controller.stepHolder;
        holder.dialog.rootView.findViewById(R.id.label_step_1).setVisibility(View.VISIBLE);
        holder.dialog.rootView.findViewById(R.id.label_step_2).setVisibility(View.GONE);
        this.controller.updateDots();
    }
}
