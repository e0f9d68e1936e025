package listeners;

import android.view.View;

import net.dordaren.view.activities.DebugFlagsActivity;

/**
 * Debug flags row: marks that one free AI credit is left (35 of 36 used), to try the credit limit.
 */
public final class AiCreditsMaxMinusOneClickListener implements View.OnClickListener {
    public final DebugFlagsActivity activity;
    public final int kind;

    public AiCreditsMaxMinusOneClickListener(DebugFlagsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.activity.flagsManager.setCreditsUsed(35);
        this.activity.updateDescription();
    }
}
