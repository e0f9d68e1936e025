/*
 * One callback type serves two chained loads, and both share the next and dayAccomplishedChecker
 * fields, which are cast according to kind. For kind 0 they hold a plain listener and a list. For
 * the badge kind they hold a GoalAchievementCallback and a GoalBadge.
 */
package app.stats;

import java.util.Iterator;
import java.util.List;

import net.dordaren.data.entities.MultiDayEntry;

import app.callback.ResultListener;
import app.core2.GoalAchievementCallback;
import app.core2.DataRequests;
import app.di2.Modules;
import app.goals2.GoalBadge;

/**
 * The badge constructor fixes kind 1, and the other constructor takes the kind as given. Kind 0
 * continues the calendar counts with the scales of every group; kind 1 checks a goal badge day by
 * day.
 */
public final class GoalAccomplishedCallback implements ResultListener {
    public final ResultListener next;
    public final Object dayAccomplishedChecker;
    public final int kind;

    public GoalAccomplishedCallback(GoalBadge dayAccomplishedChecker, GoalAchievementCallback next) {
        kind = 1;
        this.dayAccomplishedChecker = dayAccomplishedChecker;
        this.next = next;
    }

    public GoalAccomplishedCallback(ResultListener next, List list, int kind) {
        this.kind = kind;
        this.next = next;
        dayAccomplishedChecker = list;
    }

    @Override
    public final void onResult(Object o) {
        switch (kind) {
            case 0: {
                List list = (List) o;
                // The group argument is null; the received list and this callback go on to
                // MealGoalCallback, which continues the chain.
                Modules.get(DataRequests.class).loadFormGroupData(null, new MealGoalCallback(this, list));
                return;
            }
            default: {
                Iterator iterator = ((List) o).iterator();
                // The loop stops at the first entry the badge rejects, so later entries go
                // unchecked; an empty list reports true.
                boolean anyMissed;
                while (true) {
                    if (iterator.hasNext()) {
                        MultiDayEntry entry = (MultiDayEntry) iterator.next();
                        if (!((GoalBadge) dayAccomplishedChecker).isGoalAccomplished(entry)) {
                            anyMissed = true;
                            break;
                        }
                    } else {
                        anyMissed = false;
                        break;
                    }
                }
                ((GoalAchievementCallback) next).onResult(!anyMissed);
                return;
            }
        }
    }
}
