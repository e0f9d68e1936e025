/*
 * Takes a goal's start date and, when one exists, loads daily values over the widest LocalDate
 * range, passing them with that date to GoalMonthCountCallback. With a null date it reports at
 * once a map holding only the current month at 0.
 */
package app.stats;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.TreeMap;

import app.callback.ResultListener;
import app.core2.GoalsRepository;
import app.di2.Modules;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.goals.Goal;

public final class GoalStartDateCallback implements ResultListener {
    public final Goal goal;
    public final CaloriesGoalCallback parent;

    public GoalStartDateCallback(CaloriesGoalCallback goalDetailCallback, Goal goal) {
        this.parent = goalDetailCallback;
        this.goal = goal;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        LocalDate localDate = (LocalDate) obj;
        if (localDate != null) {
            // LocalDate.MIN to LocalDate.MAX requests every stored daily value; months before the
            // start date are left out later by the month counting.
            Modules.get(GoalsRepository.class).loadDailyValues(new DateRange(LocalDate.MIN, LocalDate.MAX), new GoalMonthCountCallback(this, localDate));
            return;
        }
        TreeMap treeMap = new TreeMap();
        treeMap.put(YearMonth.now(), 0);
        this.parent.errors.onSuccess(new CaloriesGoalDetailProvider.CaloriesGoalDetailData(treeMap));
    }
}
