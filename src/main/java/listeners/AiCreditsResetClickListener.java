/*
 * Debug click handler: tells the debug activity's flags manager to reset the used AI credits, then
 * refreshes the activity's description.
 */
package listeners;

import android.view.View;

import net.dordaren.view.activities.DebugFlagsActivity;

/**
 * Debug flags row: gives back every free AI credit.
 */
public final class AiCreditsResetClickListener implements View.OnClickListener {
    public final int kind;
    public final DebugFlagsActivity activity;

    public AiCreditsResetClickListener(int kind, DebugFlagsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.flagsManager.resetCredits();
        // Runs only after the reset, so the description is rebuilt from the changed flags.
        this.activity.updateDescription();
    }
}
