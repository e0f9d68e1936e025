/*
 * Keeps the goals' success weeks current by evaluating goals over week ranges through a single
 * queue. Callers wrap sets of GoalRangeKey, each a goal badge plus a date range, in a
 * PendingRequest and enqueue it. processQueue trims the set to the ranges worth checking and loads
 * each involved goal's recorded success weeks. processNextRequest takes keys one per call, skips
 * weeks already recorded and picks a loader by goal type. A PendingRequestFinisher ends each
 * request and starts the next one, so requests run strictly one after another.
 */
package app.core2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.goals.GoalIdWithWeek;
import app.goals.GoalRangeKey;
import app.goals.GoalSuccessWeek;
import app.goals2.GoalBadge;
import app.photo.DebugResultCallback;
import app.listeners.ResultDispatcher4;
import anonymization.UiObserverRegistry;
import app.stats.GoalAccomplishedCallback;
import app.stats.GoalResultCollector;
import app.stats.MealGoalCallback;
import app.util2.DateFormats;
import app.util2.GoalHelper;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.IsoWeekYear;
import net.dordaren.data.entities.Week;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.data.WaterGoalData;
import net.dordaren.data.entities.goals.data.WeightGoalData;

public class GoalSuggestionManager extends UiObserverRegistry implements GoalView {
    public static final int DEFAULT_STATE;
    /**
     * GoalIdWithWeek items; getGoalItems reduces them to one per goal and then empties the set.
     */
    public final HashSet successWeeks = new HashSet();
    /**
     * FIFO queue of PendingRequests; the head is the one being processed and stays in the list
     * until its finisher removes it.
     */
    public final ArrayList pendingRequests = new ArrayList();

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * A batch of goal-range keys evaluated together, with the Refreshable to run once the batch is
     * done.
     */
    public static class PendingRequest {
        public final Set<GoalRangeKey> goalEntries;
        public final Refreshable onFinished;

        public PendingRequest(Set<GoalRangeKey> set, Refreshable refreshable) {
            this.goalEntries = set;
            this.onFinished = refreshable;
        }
    }

    public static final class PendingRequestFinisher implements Refreshable {
        public final GoalSuggestionManager manager;
        public final PendingRequest request;

        public PendingRequestFinisher(GoalSuggestionManager goalSuggestionManager, PendingRequest pendingRequest) {
            this.manager = goalSuggestionManager;
            this.request = pendingRequest;
        }

        @Override
        public final void refresh() {
            PendingRequest pendingRequest = this.request;
            pendingRequest.onFinished.refresh();
            GoalSuggestionManager goalSuggestionManager = this.manager;
            // The request is removed only after its own callback has run, and processQueue then
            // starts the new head. Without this call the queue would stall, since enqueueRequest
            // starts processing only for a lone entry.
            goalSuggestionManager.pendingRequests.remove(pendingRequest);
            goalSuggestionManager.processQueue();
        }
    }

    /**
     * Answers true when any recorded success week equals the given ISO week; a null set gives
     * false.
     */
    public static final class GoalExistsCallback implements ResultListener {
        public final ResultListener callback;
        public final IsoWeekYear isoWeek;

        public GoalExistsCallback(ResultListener resultListener, IsoWeekYear isoWeekYear) {
            this.callback = resultListener;
            this.isoWeek = isoWeekYear;
        }

        @Override
        public final void onResult(Object obj) {
            Set set = (Set) obj;
            boolean z = false;
            if (set != null) {
                Iterator it = set.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (((GoalSuccessWeek) it.next()).m_isoWeekYear.equals(this.isoWeek)) {
                            z = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            this.callback.onResult(Boolean.valueOf(z));
        }
    }

    public static final class SetSizeCallback implements ResultListener {
        public final ResultListener callback;

        public SetSizeCallback(ResultListener resultListener) {
            this.callback = resultListener;
        }

        @Override
        public final void onResult(Object obj) {
            // A null set counts as zero success weeks.
            Integer valueOf = Integer.valueOf(obj == null ? 0 : ((Set) obj).size());
            this.callback.onResult(valueOf);
        }
    }

    /**
     * Records the current time as the last success-week refresh, which refreshGoals later compares
     * with the current week.
     */
    public static final class TimestampUpdater implements Refreshable {
        @Override
        public final void refresh() {
            AppPreferences.write(AppPreferences.lastTimeGoalSuccessWeeksHasBeenRefreshed, Long.valueOf(System.currentTimeMillis()));
        }
    }

    public static void enqueueRequest(GoalSuggestionManager goalSuggestionManager, PendingRequest pendingRequest) {
        ArrayList arrayList = goalSuggestionManager.pendingRequests;
        arrayList.add(pendingRequest);
        // Processing starts only when the new request is the sole entry; otherwise a running
        // request's finisher reaches this one in turn.
        if (arrayList.size() == 1) {
            goalSuggestionManager.processQueue();
        }
    }

    /**
     * Takes the first key off the list and checks whether its goal earned a success week in that
     * key's range. The result goes to a GoalTagsAccumulator built from the same arguments and
     * holding the rest of the list. An empty list ends the run by refreshing pendingItemsSync.
     */
    public static void processNextRequest(ArrayList arrayList, HashSet hashSet, HashSet hashSet2, Map map, PendingItemsSync pendingItemsSync, GoalSuggestionManager goalSuggestionManager) {
        if (arrayList.isEmpty()) {
            pendingItemsSync.refresh();
            return;
        }
        GoalRangeKey goalRangeKey = (GoalRangeKey) arrayList.remove(0);
        GoalBadge goalBadge = goalRangeKey.goalBadge;
        DateRange dateRange = goalRangeKey.dateRange;
        GoalTagsAccumulator goalTagsAccumulator = new GoalTagsAccumulator(arrayList, hashSet, hashSet2, map, pendingItemsSync, goalSuggestionManager);
        // The range is matched against recorded weeks through the ISO week of its first day.
        IsoWeekYear fromDate = IsoWeekYear.fromDate(dateRange.getFrom());
        Set<IsoWeekYear> set = (Set) map.get(goalBadge.getGoal());
        if (set == null) {
            ErrorReporter.report(new RuntimeException("Success week map is empty. Should not happen!"));
            goalTagsAccumulator.onResult(null);
        } else if (set.contains(fromDate)) {
            goalTagsAccumulator.onResult(null);
        } else {
            GoalAchievementCallback goalAchievementCallback = new GoalAchievementCallback(set, fromDate, hashSet2, goalBadge, goalTagsAccumulator);
            // All entity goals load the range's multi-day entries first. A daily negative goal is
            // then checked by GoalAccomplishedCallback, a daily positive goal only over a full
            // seven-day range by MealGoalCallback, and a non-daily goal by ResultDispatcher4.
            if (goalBadge.getGoal().isEntityGoal()) {
                if (goalBadge.getGoal().isDaily()) {
                    if (!goalBadge.getGoal().isPositive()) {
                        goalSuggestionManager.getDataService().loadMultiDayEntries(dateRange.getFrom(), dateRange.getTo(), new GoalAccomplishedCallback(goalBadge, goalAchievementCallback));
                    } else if (dateRange.getNumberOfDays() == 7) {
                        goalSuggestionManager.getDataService().loadMultiDayEntries(dateRange.getFrom(), dateRange.getTo(), new MealGoalCallback(goalBadge, goalAchievementCallback));
                    } else {
                        // A daily positive goal over a partial range, say four days, is reported
                        // as not reached without loading anything.
                        goalAchievementCallback.onResult(Boolean.FALSE);
                    }
                } else {
                    goalSuggestionManager.getDataService().loadMultiDayEntries(dateRange.getFrom(), dateRange.getTo(), new ResultDispatcher4(goalBadge, goalAchievementCallback));
                }
            } else if (goalBadge.getGoal().isWeightGoal() && (goalBadge instanceof WeightGoalData)) {
                goalSuggestionManager.getDataService().loadWeightEntries(dateRange.getFrom(), dateRange.getTo(), new WeightGoalResultHandler(goalBadge, goalAchievementCallback));
            } else if (!goalBadge.getGoal().isWaterGoal() || !(goalBadge instanceof WaterGoalData)) {
                com.google.gson.internal.ErrorLogger.log("Unsupported goal type detected. Should not happen!");
                goalAchievementCallback.onResult(Boolean.FALSE);
            } else {
                Modules.get(DrinkService.class).getEntriesBetween(dateRange.getFrom(), dateRange.getTo(), new DebugResultCallback(goalSuggestionManager, goalAchievementCallback, goalBadge));
            }
        }
    }

    @Override
    public final void checkGoalReached(Goal goal, LocalDate localDate, ResultListener<Boolean> resultListener) {
        IsoWeekYear fromDate = IsoWeekYear.fromDate(localDate);
        getDataService().loadGoalSuccessWeeks(goal, new GoalExistsCallback(resultListener, fromDate));
    }

    /**
     * Only when the weight stats report a goal is that goal's badge evaluated for the week of the
     * changed date.
     */
    @Override
    public final void onDateChanged(LocalDate localDate) {
        Modules.get(WeightService.class).loadWeightStats(new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                GoalProgress2 goalProgress2 = (GoalProgress2) obj;
                if (goalProgress2.hasGoal) {
                    GoalSuggestionManager.this.getDataService().loadGoalBadgeForGoal(goalProgress2.goal, badge -> GoalSuggestionManager.this.evaluateWeek(badge, localDate));
                }
            }
        });
    }

    @Override
    public final void onMonthChanged(LocalDate localDate) {
        Modules.get(ReminderSettingsView.class).loadEntries(new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                GoalProgress goalSelection = (GoalProgress) obj;
                if (goalSelection.isAboveGoal) {
                    DataRequests dataService = GoalSuggestionManager.this.getDataService();
                    Goal goal = goalSelection.goal;
                    // A null goal is looked up with id 0.
                    dataService.loadGoalBadge(goal == null ? 0L : goal.getId(), badge -> GoalSuggestionManager.this.evaluateWeek(badge, localDate));
                }
            }
        });
    }

    @Override
    public final void countGoalEntries(Goal goal, ResultListener<Integer> resultListener) {
        getDataService().loadGoalSuccessWeeks(goal, new SetSizeCallback(resultListener));
    }

    @Override
    public final void createGoalList(Goal goal, DateRange dateRange, GoalResultCollector goalResultCollector) {
        // The number of success weeks that fall in the range.
        IsoWeekYear first = IsoWeekYear.fromDate(dateRange.getFrom());
        IsoWeekYear last = IsoWeekYear.fromDate(dateRange.getTo());
        getDataService().loadGoalSuccessWeeks(goal, successWeeks -> {
            int count = 0;
            if (successWeeks != null) {
                for (GoalSuccessWeek successWeek : successWeeks) {
                    // Both ends are inclusive under IsoWeekYear ordering. For a range spanning
                    // weeks 3 to 5 with success weeks 2, 4 and 5, the count is 2.
                    if (successWeek.m_isoWeekYear.compareTo(first) >= 0 && successWeek.m_isoWeekYear.compareTo(last) <= 0) {
                        count++;
                    }
                }
            }
            goalResultCollector.onResult(count);
        });
    }

    /**
     * Each call registers a new GoalChangeListener with the data service.
     */
    @Override
    public final void onHide() {
        getDataService().register(new GoalChangeListener(this));
    }

    /**
     * Loads a badge per goal and queues them all as one request for the current week, with a
     * finisher that does nothing.
     */
    @Override
    public final void showGoals(List<Goal> list) {
        getDataService().loadGoalBadgesForGoals(list, new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                Collection collection = (List) obj;
                ArrayList arrayList = new ArrayList();
                if (collection != null) {
                    for (GoalBadge goalBadge : (Collection<GoalBadge>) collection) {
                        Week now = Week.now();
                        arrayList.add(new GoalRangeKey(goalBadge, now));
                    }
                }
                HashSet hashSet = new HashSet(arrayList);
                Refreshable noOp = Refreshable.defaultOptions;
                PendingRequest pendingRequest = new PendingRequest(hashSet, noOp);
                GoalSuggestionManager.enqueueRequest(GoalSuggestionManager.this, pendingRequest);
            }
        });
    }

    @Override
    public final void refreshGoals() {
        Week now = Week.now();
        // The stored time is reduced to its week, and the success weeks are refreshed only when
        // that week differs from the current one. A refresh earlier this week skips the reload,
        // while an earlier week or no stored time triggers it.
        long j = AppPreferences.read(AppPreferences.lastTimeGoalSuccessWeeksHasBeenRefreshed);
        // A stored value of -1 means the success weeks have never been refreshed
        if (!now.equals(-1L != j ? Week.from(DateFormats.toLocalDateTime2(j).toLocalDate()) : null)) {
            TimestampUpdater timestampUpdater = new TimestampUpdater();
            getDataService().refreshSuccessWeeks(new WeekDataLoaderCallback(this, now, timestampUpdater));
        }
    }

    /**
     * Keeps each goal id's highest success week number and sorts the items with
     * DescendingComparator. For (7, 3), (7, 5) and (9, 2) the result holds (7, 5) and (9, 2).
     * Clearing successWeeks makes a second call with no new items return an empty list.
     */
    @Override
    public final ArrayList getGoalItems() {
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        HashSet hashSet = this.successWeeks;
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            GoalIdWithWeek goalIdWithWeek = (GoalIdWithWeek) it.next();
            long j = goalIdWithWeek.goalId;
            int i = goalIdWithWeek.successWeekNumber;
            Integer num = (Integer) hashMap.get(j);
            if (num == null || num.intValue() < i) {
                hashMap.put(goalIdWithWeek.goalId, i);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            arrayList.add(new GoalIdWithWeek(((Long) entry.getKey()).longValue(), ((Integer) entry.getValue()).intValue()));
        }
        Collections.sort(arrayList, new DescendingComparator());
        hashSet.clear();
        return arrayList;
    }

    /**
     * Evaluates the goal (of the badge) for the week of the date, so a success week it earned by
     * a change on that date is recorded.
     */
    public final void evaluateWeek(GoalBadge badge, LocalDate date) {
        // A null badge queues nothing.
        if (badge != null) {
            HashSet keys = new HashSet();
            keys.add(new GoalRangeKey(badge, Week.from(date)));
            enqueueRequest(this, new PendingRequest(keys, Refreshable.defaultOptions));
        }
    }

    /**
     * Works on the head request without removing it, since the finisher removes it. Keys of
     * inactive goals are dropped.
     */
    public final void processQueue() {
        ArrayList arrayList = this.pendingRequests;
        if (!arrayList.isEmpty()) {
            PendingRequest pendingRequest = (PendingRequest) arrayList.get(0);
            Set<GoalRangeKey> goalEntries = pendingRequest.goalEntries;
            PendingRequestFinisher pendingRequestFinisher = new PendingRequestFinisher(this, pendingRequest);
            HashSet hashSet = new HashSet();
            LocalDate today = LocalDate.now();
            DateRange currentWeek = Week.from(today);
            // Keep only the active goals and the parts of their ranges that still need to be evaluated
            for (GoalRangeKey goalRangeKey : goalEntries) {
                Goal goal = goalRangeKey.goalBadge.getGoal();
                DateRange range = goalRangeKey.dateRange;
                if (goal.isActive()) {
                    if (goal.isEntityGoal()) {
                        // Only the part of the range kept by the helper is evaluated, and a null
                        // intersection drops the key.
                        DateRange intersection = GoalHelper.intersectDateRange(range, today, goal);
                        if (intersection != null) {
                            GoalBadge goalBadge = goalRangeKey.goalBadge;
                            GoalRangeKey intersectionKey = new GoalRangeKey(goalBadge, intersection);
                            if (goal.isDaily()) {
                                // A daily goal's key is kept when the goal is positive over a full
                                // seven days, or when the intersection ends before the current
                                // week. The set keeps the same key object once even if both tests
                                // pass.
                                if (goal.isPositive() && intersection.getNumberOfDays() == 7) {
                                    hashSet.add(intersectionKey);
                                }
                                if (intersection.getTo().isBefore(currentWeek.getFrom())) {
                                    hashSet.add(intersectionKey);
                                }
                                continue;
                            }
                            // A non-daily negative goal is evaluated only for ranges ending before
                            // the current week; a positive one is kept for any range.
                            if (!goal.isPositive() && !intersection.getTo().isBefore(currentWeek.getFrom())) {
                                continue;
                            }
                            hashSet.add(intersectionKey);
                        }
                        continue;
                    }
                    // Non-entity goals keep their full range.
                    hashSet.add(goalRangeKey);
                }
            }
            if (!hashSet.isEmpty()) {
                ArrayList goals = new ArrayList();
                for (GoalRangeKey goalRangeKey : (HashSet<GoalRangeKey>) hashSet) {
                    Goal goal = goalRangeKey.goalBadge.getGoal();
                    if (goal != null) {
                        goals.add(goal);
                    }
                }
                // Goals shared by several keys are loaded once; every load shares the result map
                // and the set of goals still outstanding.
                HashSet goalSet = new HashSet(goals);
                SuccessWeeksLoadedCallback successWeeksLoadedCallback = new SuccessWeeksLoadedCallback(this, hashSet, pendingRequestFinisher);
                HashMap hashMap = new HashMap();
                // With no goal collected, the callback gets the empty map straight away.
                if (goalSet.isEmpty()) {
                    successWeeksLoadedCallback.onResult(hashMap);
                    return;
                }
                HashSet remainingGoals = new HashSet(goalSet);
                for (Goal goal : (HashSet<Goal>) goalSet) {
                    getDataService().loadGoalSuccessWeeks(goal, new GoalSuccessWeeksCollector(hashMap, goal, remainingGoals, successWeeksLoadedCallback));
                }
            } else {
                // With nothing left to evaluate, the request is finished at once so the queue
                // moves on.
                pendingRequestFinisher.refresh();
            }
        }
    }
}
