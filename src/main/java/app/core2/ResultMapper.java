/*
 * Serves two result shapes, chosen by the constructor. Type 0 groups a list of day entries by date
 * through DayEntryUtils, and type 1 turns a list of goals into reminders, each built with zero
 * duration.
 */
package app.core2;

import app.callback.ResultListener;
import app.util2.DayEntryUtils;

import net.dordaren.data.entities.goals.Goal;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResultMapper implements ResultListener {
    public final int type;
    public final ResultListener callback;

    public ResultMapper(ResultListener resultListener) {
        this.type = 0;
        this.callback = resultListener;
    }

    public ResultMapper(GoalManager goalManager, ListMergeHandler listMergeHandler) {
        this.type = 1;
        this.callback = listMergeHandler;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.type) {
            case 0:
                List list2 = (List) obj;
                this.callback.onResult(DayEntryUtils.groupDayEntriesByDate(list2));
                return;
            // Any type other than 0 takes the goal branch.
            default:
                List list = (List) obj;
                ArrayList arrayList = new ArrayList();
                // A null goal list yields an empty list, so the handler gets a result either way.
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Goal goal = (Goal) it.next();
                        arrayList.add(GoalManager.buildReminder(goal, Duration.ZERO));
                    }
                }
                this.callback.onResult(arrayList);
                return;
        }
    }
}
