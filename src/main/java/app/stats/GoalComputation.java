/*
 * Computes goal streak numbers from the day entries handed over at construction, reading the goal,
 * its badge and the request date through the owner. Entries are grouped by date, and each branch
 * stops at DateFormats.earliestDate of the goal's end date and the request date. Daily goals hand
 * accomplished or unaccomplished dates to GoalHelper. Weekly goals are counted here week by week
 * from the goal's start, giving the open run and the best run.
 */
package app.stats;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callback.Loader;
import app.goals2.GoalBadge;
import app.common.FrequencyEntry;
import app.util2.DateFormats;
import app.util2.DayEntryUtils;
import app.util2.GoalHelper;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.Week;
import net.dordaren.data.entities.goals.Goal;

public final class GoalComputation implements Loader {

    /**
     * Its parent task holds the goal request, and its listener holds the badge that judges every
     * day or week.
     */
    public final AverageListCallback owner;
    public final List entries;

    public GoalComputation(AverageListCallback owner, List list) {
        this.owner = owner;
        entries = list;
    }

    @Override
    public Object load() {
        AverageListCallback callback = owner;
        GoalStreakHandler.GoalStreakRequest params = callback.parentTask.request;
        GoalBadge dataSource = callback.listener;
        Goal goal = params.goal;
        GoalStreakHandler.GoalStreakRequest request = params;
        boolean daily = params.goal.isDaily();
        List entryList = entries;
        // Daily goals
        if (daily) {
            // Each grouped date is listed as a tracked day, and the accomplished ones are also
            // kept in a set for the streak calculation.
            if (goal.isPositive()) {
                LocalDate d = request.date;
                List<FrequencyEntry<Integer, Integer, Integer>> list = GoalHelper.frequencyOptions;
                List<MultiDayEntry> list2 = DayEntryUtils.groupDayEntriesByDate(entryList);
                ArrayList list1 = new ArrayList();
                HashSet set = new HashSet();
                for (MultiDayEntry dayEntry : list2) {
                    list1.add(dayEntry.m_localDate);
                    if (dataSource.isGoalAccomplished(dayEntry)) {
                        set.add(dayEntry.m_localDate);
                    }
                }
                return GoalHelper.calculateStreaks(list1, set, d, DateFormats.earliestDate(dataSource.getGoal().getEndDate(), d));
            }

            // A daily negative goal passes only unaccomplished dates, plus whether any raw entries
            // exist, the goal's start, the capped end and the archived flag.
            LocalDate d = request.date;
            List<FrequencyEntry<Integer, Integer, Integer>> list = GoalHelper.frequencyOptions;
            LocalDate startDate = dataSource.getGoal().getStartDate();
            LocalDate date = DateFormats.earliestDate(new LocalDate[]{dataSource.getGoal().getEndDate(), d});
            List<MultiDayEntry> list2 = DayEntryUtils.groupDayEntriesByDate(entryList);
            ArrayList list1 = new ArrayList();
            for (MultiDayEntry dayEntry : list2) {
                if (!dataSource.isGoalAccomplished(dayEntry)) {
                    list1.add(dayEntry.m_localDate);
                }
            }
            return GoalHelper.calculateGapDays(list1, !entryList.isEmpty(), startDate, date, dataSource.getGoal().isArchived());
        }

        // Weekly goals
        if (goal.isPositive()) {
            LocalDate d = request.date;

            List<FrequencyEntry<Integer, Integer, Integer>> list = GoalHelper.frequencyOptions;
            List list2 = DayEntryUtils.groupDayEntriesByDate(entryList);
            List<MultiDayEntry> list1 = new ArrayList<>(list2);
            Collections.reverse(list1);
            LocalDate startDate = dataSource.getGoal().getStartDate();
            LocalDate date = DateFormats.earliestDate(dataSource.getGoal().getEndDate(), d);

            // Insertion order keeps the weeks in calendar order for the loop below, from the start
            // week through the capped end week, each with its own list even if empty.
            LinkedHashMap<Week, List> map = new LinkedHashMap<>();
            Week week = Week.from(startDate);
            Week week1 = Week.from(date);
            while (!week.isAfter(week1)) {
                map.put(week, new ArrayList());
                week = week.plusWeeks(1);
            }

            for (MultiDayEntry dayEntry : list1) {
                // An entry outside the mapped weeks finds no list and is only logged.
                List list3 = map.get(Week.from(dayEntry.m_localDate));
                if (list3 != null) {
                    list3.add(dayEntry);
                } else {
                    com.google.gson.internal.ErrorLogger.log("Week list is not in the map. Should not happen!");
                }
            }

            // size adds up day entries, not weeks, across consecutive weeks, and streak keeps the
            // largest total. A failed week adds none of its days and resets size, except the end
            // week, which is still open. Example: weeks of 2 and 3 days, then a failed week of 1
            // day give 2, 5, 5, so streak is 5 and size goes back to 0.
            int size = 0;
            int streak = 0;
            for (Map.Entry<Week, List> entry : map.entrySet()) {

                Week key = entry.getKey();
                List value = entry.getValue();

                size += dataSource.isGoalAccomplished(value) || key.equals(week1) ? value.size() : 0;
                if (size > streak) {
                    streak = size;
                }

                if (!dataSource.isGoalAccomplished(value) && !key.equals(week1)) {
                    size = 0;
                }
            }

            return new GoalStreakHandler.GoalStreakResult(size, streak);
        } else {
            LocalDate d = request.date;
            List<FrequencyEntry<Integer, Integer, Integer>> list = GoalHelper.frequencyOptions;
            Collection<MultiDayEntry> collection = DayEntryUtils.groupDayEntriesByDate(entryList);
            Collections.reverse(new ArrayList<>(collection));
            LocalDate startDate = dataSource.getGoal().getStartDate();
            LocalDate date = DateFormats.earliestDate(dataSource.getGoal().getEndDate(), d);

            // A weekly negative goal checks each day against the weekly limit from the goal's
            // frequency constraint, with weeks clipped to the goal's start and the capped end.
            Week week = Week.from(startDate);
            Week week1 = Week.from(date);

            int size = 0;
            int streak = 0;

            if (!week.isAfter(week1)) {
                while (!week.isAfter(week1)) {
                    LocalDate day = DateFormats.maxDate(week.getFrom(), startDate);
                    // A goal starting midweek makes its first week run from that start to the
                    // week's end.
                    LocalDate date2 = DateFormats.earliestDate(week.getTo(), date);
                    if (!day.isAfter(date2)) {
                        int count = dataSource.getGoal().getConfiguration().getFrequencyConstraint().getCount();

                        DateRange dateRange = new DateRange(day, date2);
                        ArrayList list3 = new ArrayList();
                        // Keeping only this week's entries lets the per-day lookup below scan a
                        // short list.
                        if (collection != null) {
                            for (MultiDayEntry tmp : collection) {
                                if (dateRange.isWithin(tmp.m_localDate)) {
                                    list3.add(tmp);
                                }
                            }
                        }

                        // The total restarts in every week, so the limit never carries over.
                        int completedCount = 0;
                        while (!day.isAfter(date2)) {
                            MultiDayEntry dayEntry = null;
                            for (Object dayEntry1 : list3) {
                                if (((MultiDayEntry) dayEntry1).m_localDate.equals(day)) {
                                    dayEntry = (MultiDayEntry) dayEntry1;
                                    break;
                                }
                            }
                            if (dayEntry != null) {
                                completedCount = dataSource.getCountWithinMultiDayEntries(Collections.singletonList(dayEntry)) + completedCount;
                                // Passing the limit ends the run: streak keeps the best, and size
                                // and the total restart. Example: count 2 and one completion on
                                // each of three days give totals 1, 2, 3, so size reaches 2, then
                                // the third day sets streak to 2 and size to 0.
                                if (completedCount > count) {
                                    if (size > streak) {
                                        streak = size;
                                    }
                                    size = 0;
                                    completedCount = 0;
                                } else if (dataSource.getGoal().isArchived() || !day.equals(d)) {
                                    size++;
                                }
                            } else if (dataSource.getGoal().isArchived() || !day.equals(d)) {
                                size++;
                            }
                            day = day.plusDays(1);
                        }
                    } else {
                        com.google.gson.internal.ErrorLogger.log("From date is not before to. Should not happen!");
                    }
                    week = week.plusWeeks(1);
                }
                // The run still open after the last week may be the longest, so it is compared
                // once more.
                if (size > streak) {
                    streak = size;
                }
            } else {
                // With the start week after the end week, nothing is counted and both values stay
                // 0.
                com.google.gson.internal.ErrorLogger.log("Start week is after end week. Should not happen!");
            }
            return new GoalStreakHandler.GoalStreakResult(size, streak);
        }
    }
}
