/*
 * Result listener that either passes an entered name to the edit form screen for type 0 or rebinds
 * the goal details scale bar with a number for any other type.
 */
package app.listeners;

import net.dordaren.view.activities.GoalDetailsActivity;
import app.callback.ResultListener;
import app.listeners.TrackedBaseActivity;

public final class ResultCallback implements ResultListener {
    public final int type;
    public final TrackedBaseActivity activity;

    public ResultCallback(TrackedBaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        switch (this.type) {
            case 0:
                EditFormEntityActivity.onNameEntered((EditFormEntityActivity) this.activity, (String) obj);
                return;
            default:
                GoalDetailsActivity goalDetailsActivity = (GoalDetailsActivity) this.activity;
                Integer num = (Integer) obj;
                // The number fills the first and third arguments and the second is one less,
                // clamped at 0: 5 gives 5, 4, 5, 100 and 0 gives 0, 0, 0, 100. A null result fails
                // on unboxing.
                goalDetailsActivity.scaleBarBinder.bindValues(num, Math.max(0, num.intValue() - 1), num, 100);
                return;
        }
    }
}
