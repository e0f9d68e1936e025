package app.core2;

import java.util.List;

import net.dordaren.data.entities.WeightEntry;
import app.di2.Modules;

/**
 * kind chooses the branch. With 0 the result is a goal list. Any other value makes it weight
 * settings, and first and second are cast to suit that branch.
 */
public final class ListenerDispatcher implements app.callback.ResultCallback {
    public final int kind;

    public final Object first;

    public final Object second;

    public ListenerDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0:
                List list = (List) result;
                Modules.get(DataRequests.class).loadGoalBadgesForGoals(list, new GoalStatsResultCallback(this, list));
                break;
            default:
                // With reminders enabled the answer is false at once. Otherwise all weight entries
                // are loaded before continuing.
                if (((net.dordaren.data.entities.WeightSettings) result).remindersEnabled) {
                    ((utils.BooleanResultCallback) this.second).onResult(Boolean.FALSE);
                    break;
                } else {
                    ((WeightPromptModule) this.first).getRepository().loadAll(WeightEntry.class, new WeightEntriesCallback(this));
                    break;
                }
        }
    }
}
