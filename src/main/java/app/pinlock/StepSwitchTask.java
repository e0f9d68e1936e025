/*
 * Runs from the controller's handler 250 ms after the fourth first-step digit. It re-enables
 * input, switches to the confirmation entry and shows the second step label. It then redraws the
 * dots, which start empty because confirmPin is still empty.
 */
package app.pinlock;

import android.view.View;

import net.dordaren.R;

// Moves entry on to the confirmation step once the first PIN is complete
public final class StepSwitchTask implements Runnable {

    public final PinInputController controller;

    public StepSwitchTask(PinInputController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.busy = false;
        this.controller.enteringFirst = false;
        DialogHolder holder = this.controller.stepHolder;
        holder.dialog.rootView.findViewById(R.id.label_step_1).setVisibility(View.GONE);
        holder.dialog.rootView.findViewById(R.id.label_step_2).setVisibility(View.VISIBLE);
        this.controller.updateDots();
    }
}
