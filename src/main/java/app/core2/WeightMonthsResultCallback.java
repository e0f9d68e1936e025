/*
 * Turns weight entries grouped by month into calendar day entries that mark each weigh-in by its
 * change from the previous entry. Only months listed in tagMapCallback.tagNames are built. For
 * each of them, the entries of that month and the prior month are pooled and sorted so a
 * predecessor can be found. The received GoalProgress2 decides whether a rise or a fall counts as
 * good. The filled MonthlyEntryIndex goes to tagMapCallback.callback.
 */
package app.core2;

import android.content.Context;

import app.analytics.ErrorReporter;
import app.calendar.WeightFilter;
import app.callback.ResultListener;
import app.goals.GoalObjective;

import color.ColorBlender;

import calendar.entries.DayEntry2;
import calendar.entries.MonthlyEntryIndex;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.dordaren.R;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.WeightEntry;

public final class WeightMonthsResultCallback implements ResultListener {
    /**
     * Supplies the months to show, the context for colours and the final callback.
     */
    public final TagMapCallback tagMapCallback;
    /**
     * Weight entries keyed by YearMonth. The previous month of each shown month is looked up here
     * too.
     */
    public final Map monthlyEntries;

    public WeightMonthsResultCallback(TagMapCallback weightFilter, Map monthlyEntries) {
        this.tagMapCallback = weightFilter;
        this.monthlyEntries = monthlyEntries;
    }

    @Override
    public final void onResult(Object obj) {
        int rankDelta;
        GoalProgress2 goalProgress = (GoalProgress2) obj;
        MonthlyEntryIndex weightEntries = new MonthlyEntryIndex();
        for (Map.Entry<YearMonth, List<WeightEntry>> entry : ((Map<YearMonth, List<WeightEntry>>) monthlyEntries).entrySet()) {
            if (this.tagMapCallback.tagNames.contains(entry.getKey())) {
                ArrayList<DayEntry2> mergedList = new ArrayList();
                List<WeightEntry> allWeightEntries = new ArrayList();
                // The month itself and the month before it, so the first entry of a month has a predecessor
                for (int i = 0; i < 2; i++) {
                    List<WeightEntry> monthWeightEntries = (List) monthlyEntries.get(((YearMonth) entry.getKey()).minusMonths((long) i));
                    // A month absent from the map is logged and skipped, so the pool can hold a
                    // single month.
                    if (monthWeightEntries != null) {
                        allWeightEntries.addAll(monthWeightEntries);
                    } else {
                        com.google.gson.internal.ErrorLogger.log("Given year-month is not contained in year-month map. Should not happen!");
                    }
                }
                // The sort order comes from WeightEntryDateComparator, and the predecessor search
                // below relies on it.
                Collections.sort(allWeightEntries, new WeightEntryDateComparator());
                // Without a goal, changes are judged as for losing weight.
                GoalObjective objective = GoalObjective.LOSE_WEIGHT;
                if (goalProgress.hasGoal) {
                    objective = goalProgress.goal.getObjective();
                }
                GoalObjective localGoalObjective = objective;
                for (WeightEntry sourceWeightEntry : entry.getValue()) {
                    WeightEntry previousWeightEntry = null;
                    int defaultIndex = TagFilterPresenter.DEFAULT_INDEX;
                    // First entry in the sorted list that lies before the current entry
                    for (WeightEntry weightEntry2 : allWeightEntries) {
                        if (weightEntry2.getDate().isBefore(sourceWeightEntry.getDate())) {
                            previousWeightEntry = weightEntry2;
                            break;
                        }
                    }
                    WeightFilter weightFilter = this.tagMapCallback.repository;
                    Context context = this.tagMapCallback.context;
                    weightFilter.getClass();
                    // Each colour is a theme colour blended with white at factor 0.85.
                    int color;
                    if (previousWeightEntry != null) {
                        // A difference under 0.09 counts as no change. For example, 70.00 followed
                        // by 70.05 gives dark gray and code 1, the same result as having no
                        // earlier entry.
                        if (!(((double) Math.abs(previousWeightEntry.getWeight() - sourceWeightEntry.getWeight())) < 0.09d)) {
                            // A rise is good only for a gain goal, giving the positive colour with
                            // code 3, and otherwise gives the negative colour with code 2. A fall
                            // is bad for a gain goal, giving negative with code 4, and good
                            // otherwise, giving positive with code 5. So 80.0 followed by 79.5
                            // with no goal gives positive and code 5.
                            if (previousWeightEntry.getWeight() < sourceWeightEntry.getWeight()) {
                                if (GoalObjective.GAIN_WEIGHT.equals(localGoalObjective)) {
                                    color = ColorBlender.blend(0.85f, context.getColor(R.color.positive), context.getColor(R.color.white));
                                    rankDelta = 3;
                                } else {
                                    color = ColorBlender.blend(0.85f, context.getColor(R.color.negative), context.getColor(R.color.white));
                                    rankDelta = 2;
                                }
                            } else if (previousWeightEntry.getWeight() > sourceWeightEntry.getWeight()) {
                                if (GoalObjective.GAIN_WEIGHT.equals(localGoalObjective)) {
                                    color = ColorBlender.blend(0.85f, context.getColor(R.color.negative), context.getColor(R.color.white));
                                    rankDelta = 4;
                                } else {
                                    color = ColorBlender.blend(0.85f, context.getColor(R.color.positive), context.getColor(R.color.white));
                                    rankDelta = 5;
                                }
                            } else {
                                // Reached only when neither weight is below the other, giving no
                                // colour and code 0.
                                color = 0;
                                rankDelta = 0;
                            }
                        } else {
                            color = ColorBlender.blend(0.85f, context.getColor(R.color.dark_gray), context.getColor(R.color.white));
                            rankDelta = 1;
                        }
                    } else {
                        color = ColorBlender.blend(0.85f, context.getColor(R.color.dark_gray), context.getColor(R.color.white));
                        rankDelta = 1;
                    }
                    LocalDate mDate = sourceWeightEntry.getDate();
                    if (mDate == null) {
                        ErrorReporter.report(new RuntimeException("Day number is missing!"));
                        mDate = LocalDate.now();
                    }
                    // The colour is carried in rating and the change code in steps. The other
                    // fields are fixed for every weight cell, with durationMinutes set to -1.
                    DayEntry2 dayEntry = new DayEntry2();
                    dayEntry.date = mDate;
                    dayEntry.rating = color;
                    dayEntry.hasPhotos = true;
                    dayEntry.hasNote = false;
                    dayEntry.durationMinutes = -1;
                    dayEntry.steps = rankDelta;
                    dayEntry.isSynced = false;
                    dayEntry.isLocked = false;
                    mergedList.add(dayEntry);
                }
                // Each shown month is indexed with one cell per entry of that month, in the
                // month's own list order.
                weightEntries.indexMonth((YearMonth) entry.getKey(), mergedList);
            }
        }
        // Sent once, after every shown month is indexed. An empty tagNames set sends an empty
        // index.
        this.tagMapCallback.callback.onResult(weightEntries);
    }
}
