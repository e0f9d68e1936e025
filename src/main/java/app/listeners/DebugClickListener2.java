/*
 * Routes clicks for several screens by kind: a backup toggle on the debug screen, a debug reset,
 * opening goal suggestions, opening water reminders, forwarding a list item click and opening the
 * purchase screen. target is cast per branch to the screen or presenter that branch needs. Kinds 5
 * and above all go to the purchase branch.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.callback.Refreshable;
import app.ui4.ListItemSection;
import app.ui4.TopBarPresenter;
import app.util2.ScreenNavigator;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugFlagsActivity;
import net.dordaren.view.activities.GoalSuggestionsActivity;
import net.dordaren.view.activities.GoalsActivity;
import net.dordaren.view.activities.WaterRemindersActivity;

public final class DebugClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DebugClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DebugActivity activity = (DebugActivity) target;
                // Three outcomes: not subscribed resets the backup manager, subscribed and premium
                // starts it, and subscribed but not premium stops it.
                if (activity.subscriptionManager.isSubscribed()) {
                    if (activity.premiumStatus.isPremium()) {
                        activity.backupManager.start(Refreshable.defaultOptions);
                    } else {
                        activity.backupManager.stop();
                    }
                } else {
                    activity.backupManager.reset();
                }
                break;
            }
            case 1: {
                DebugFlagsActivity activity = (DebugFlagsActivity) target;
                int initialValue = DebugFlagsActivity.INITIAL_VALUE;
                activity.resetDebugState();
                break;
            }
            case 2: {
                GoalsActivity activity = (GoalsActivity) target;
                // Started through the activity's result launcher, so the suggestions screen can
                // return a result to GoalsActivity.
                activity.resultLauncher.launch(new Intent(activity, GoalSuggestionsActivity.class));
                break;
            }
            case 3: {
                MeasureUnitActivity activity = (MeasureUnitActivity) target;
                int defaultFlag = MeasureUnitActivity.DEFAULT_FLAG;
                activity.getClass();
                // Opened with plain startActivity, so no result comes back, unlike the suggestions
                // branch above.
                activity.startActivity(new Intent(activity, WaterRemindersActivity.class));
                break;
            }
            case 4: {
                ListItemSection section = (ListItemSection) target;
                section.callback.onItemClick();
                break;
            }
            default: {
                TopBarPresenter presenter = (TopBarPresenter) target;
                // The source label records that the purchase screen was opened from the top bar
                // icon.
                ScreenNavigator.openPurchaseDefault(presenter.activity, "top_bar_premium_icon");
                break;
            }
        }
    }
}
