package listeners;

import android.view.View;

import net.dordaren.view.activities.DebugFlagsActivity;

/**
 * Debug flags row: marks that every free AI credit is used up (36), to try the credit limit.
 */
public final class AiCreditsMaxClickListener implements View.OnClickListener {
    public final DebugFlagsActivity activity;
    public final int kind;

    public AiCreditsMaxClickListener(DebugFlagsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.activity.flagsManager.setCreditsUsed(36);
        this.activity.updateDescription();
    }
}
