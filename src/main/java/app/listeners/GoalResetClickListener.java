/*
 * Click handler on the debug goals screen: it sets both the current and the target weight to -1.0
 * before showCreateSuccessWeeksDialog is called.
 */
package app.listeners;

import android.view.View;

import net.dordaren.view.activities.DebugGoalsActivity;

public final class GoalResetClickListener implements View.OnClickListener {
    public final DebugGoalsActivity activity;

    public GoalResetClickListener(DebugGoalsActivity debugGoalsActivity) {
        this.activity = debugGoalsActivity;
    }

    @Override
    public final void onClick(View view) {
        DebugGoalsActivity debugGoalsActivity = this.activity;
        debugGoalsActivity.currentWeight = -1.0f;
        debugGoalsActivity.targetWeight = -1.0f;
        debugGoalsActivity.showCreateSuccessWeeksDialog();
    }
}
