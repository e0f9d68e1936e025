/*
 * Builds and refreshes stats-overview cards for form entities, and keeps each tag group's sort
 * choice and the selected period in AppPreferences. createCard picks a request type from the
 * entity's class and its predefined entity, runs that request blocking, and wraps the result in a
 * RequestRecord. An attempts value of 2 in that record marks a card locked for a free user.
 * loadCards re-sends every other record's request asynchronously and calls refresh once the
 * distinct requests have answered. Period loading chains DataRequests.loadFirstEntryDate through
 * PeriodOptionsCallback and, for loadTagGroups, through SelectedPeriodCallback.
 */
package app.core2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.callback.TaskCallback;
import app.callbacks2.TagCallbackTask;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.journal.CaloriesGoalResultHandler;
import app.journal.PeriodEntityCallback;
import app.listeners.ResultDispatcher2;
import app.stats.CalorieOverviewStats;
import app.stats.GoalDetailsCallback;
import app.stats.StatsDetailType;
import app.stats.StatsOverviewLoader;
import app.stats.StatsOverviewNumberScaleCard;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats.TagGroupOverviewLoader;
import app.stats.WeeklyCaloriesStatistics;
import app.stats2.RequestRecord;
import app.stats2.StatsPeriod;
import app.store.AiMealType;
import app.store.EntityItem;
import app.store.MacronutrientType;
import billing.PremiumService;

import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.SortType;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextScaleWithValues;

/**
 * Keeps no instance state; every interface method delegates to a static helper, AppPreferences or
 * a module fetched from Modules.
 */
public class CustomCardController implements TagGroupGoalPresenter {

    /**
     * A record leaves the list only when it is not synced and its result is null or empty; a
     * synced record stays even with no result.
     */
    public static void removeIfNoData(List records, RequestRecord record, StatsValue result) {
        if (!record.synced) {
            if (result == null || result.isEmpty()) {
                records.remove(record);
            }
        }
    }

    /**
     * Items that are not RequestRecords, and records with attempts equal to 2 (the locked cards
     * from createCard), are skipped. If nothing is left, no request is sent and refresh is never
     * called.
     */
    public static void loadCards(List records, final Refreshable refreshable) {
        final AsyncRequestPresenter asyncRequestPresenter = Modules.get(AsyncRequestPresenter.class);
        List<RequestRecord> uniqueRecords = new ArrayList<>();

        for (
                Object item : records) {
            if (item instanceof RequestRecord) {
                RequestRecord record = (RequestRecord) item;
                if (2 != record.attempts) {
                    uniqueRecords.add(record);
                }
            }
        }

        Set<StatsRequest> requests = new HashSet<>();

        for (
                RequestRecord uniqueRecord : uniqueRecords) {
            requests.add(uniqueRecord.request);
        }
        // Requests go into a set, so records with equal requests count once. finishRequest calls
        // refresh whenever it leaves the set empty. With two records sharing request A and one
        // with request B, refresh runs after A's first answer and B's answer, and runs again when
        // A's second answer arrives.
        final Set<StatsRequest> remainingQueries = new HashSet<>(requests);

        for (int i = 0; i < uniqueRecords.size(); i++) {
            final RequestRecord record = uniqueRecords.get(i);
            final StatsRequest request = record.request;

            asyncRequestPresenter.sendRequestWithCallback(
                    request,
                    new TaskCallback<StatsValue>() {

                        // onStart and onFinish both fall back to a blocking send and set attempts
                        // to 1. They pass null to removeIfNoData, so an unsynced record is removed
                        // here whatever the blocking call returned.
                        @Override
                        public void onStart() {
                            StatsValue result = asyncRequestPresenter.sendRequestBlocking(request);
                            record.result = result;
                            record.attempts = 1;
                            removeIfNoData(records, record, null);
                            finishRequest();
                        }

                        @Override
                        public void onFinish() {
                            StatsValue result = asyncRequestPresenter.sendRequestBlocking(request);
                            record.result = result;
                            record.attempts = 1;
                            removeIfNoData(records, record, null);
                            finishRequest();
                        }

                        // A success stores the value with attempts 0, and removes the record only
                        // if it is unsynced and the value is null or empty.
                        @Override
                        public void onSuccess(StatsValue statsValue) {
                            record.result = statsValue;
                            record.attempts = 0;
                            removeIfNoData(records, record, statsValue);
                            finishRequest();
                        }

                        // Each completion clears its request from the shared set; the call that
                        // empties the set, and any later one, triggers refresh.
                        public final void finishRequest() {
                            remainingQueries.remove(request);

                            if (remainingQueries.isEmpty()) {
                                refreshable.refresh();
                            }
                        }

                    });
        }
    }

    /**
     * Returns null when the entity has no predefined entity or is none of the handled classes.
     * uniqueResolved is true when the entity's unique id is not in resolvedIds. Every record built
     * here carries a result from a blocking send. Its attempts value is 1, or 2 when
     * isLockedForFree reports the entity locked for the current subscription state.
     */
    public static RequestRecord createCard(FormEntity entity, LocalDate localDate, StatsPeriod statsPeriod, Set<String> resolvedIds) {
        boolean subscribed = Modules.get(PremiumService.class).isSubscribed();
        AsyncRequestPresenter asyncRequestPresenter = Modules.get(AsyncRequestPresenter.class);

        EntityItem predefinedFormEntity = entity.getPredefinedFormEntity();
        boolean uniqueResolved = !resolvedIds.contains(entity.getUniqueId());

        MacronutrientType serviceType = null;

        if (predefinedFormEntity != null) {
            boolean restricted = entity.isLockedForFree(subscribed);

            if (entity instanceof TextScaleWithValues) {
                TextScaleWithValues scaleEntity = (TextScaleWithValues) entity;

                StatsOverviewLoader.StatsOverviewRequest request = new StatsOverviewLoader.StatsOverviewRequest(localDate, scaleEntity, statsPeriod);
                long id = entity.getId();
                StatsValue result = asyncRequestPresenter.sendRequestBlocking(request);
                int attempts = !restricted ? 1 : 2;
                return new RequestRecord(id, request, result, attempts, uniqueResolved);
            } else {
                int attempts;

                if (entity instanceof NumberScale) {
                    // Calorie scales are matched before the macronutrient lookup, so they always
                    // get the calorie request.
                    if (AiMealType.CALORIES.equals(predefinedFormEntity)) {
                        NumberScale calorieScale = (NumberScale) entity;

                        CalorieOverviewStats.CalorieOverviewRequest request = new CalorieOverviewStats.CalorieOverviewRequest(
                                StatsDetailType.STATS_OVERVIEW_CALORIES_SCALE, new Object[]{localDate, statsPeriod});
                        request.scale = calorieScale;
                        request.date = localDate;
                        request.period = statsPeriod;

                        long id = entity.getId();
                        StatsValue result = asyncRequestPresenter.sendRequestBlocking(request);
                        attempts = !restricted ? 1 : 2;

                        return new RequestRecord(id, request, result, attempts, uniqueResolved);
                    }

                    // Takes the first MacronutrientType whose nutrient equals the predefined
                    // entity. With no match, serviceType stays null and the scale falls through to
                    // the plain number-scale request.
                    for (MacronutrientType macronutrientType : MacronutrientType.values()) {
                        if (macronutrientType.nutrient.equals(predefinedFormEntity)) {
                            serviceType = macronutrientType;
                            break;
                        }
                    }

                    if (serviceType != null) {
                        NumberScale calorieScale = (NumberScale) entity;

                        WeeklyCaloriesStatistics.WeeklyCaloriesRequest request = new WeeklyCaloriesStatistics.WeeklyCaloriesRequest(StatsDetailType.STATS_OVERVIEW_MACRONUTRIENT_SCALE, new Object[]{localDate, statsPeriod, serviceType});
                        request.numberScale = calorieScale;
                        request.startDate = localDate;
                        request.dataType = statsPeriod;
                        request.dateRange = serviceType;

                        long id = entity.getId();
                        StatsValue result = asyncRequestPresenter.sendRequestBlocking(request);
                        attempts = !restricted ? 1 : 2;

                        return new RequestRecord(id, request, result, attempts, uniqueResolved);
                    }

                    NumberScale calorieScale = (NumberScale) entity;
                    StatsOverviewNumberScaleCard.StatsOverviewRequest request = new StatsOverviewNumberScaleCard.StatsOverviewRequest(localDate, calorieScale, statsPeriod);
                    long id = entity.getId();
                    StatsValue result = asyncRequestPresenter.sendRequestBlocking(request);
                    attempts = !restricted ? 1 : 2;

                    return new RequestRecord(id, request, result, attempts, uniqueResolved);
                } else if (entity instanceof TagGroupWithTags) {
                    TagGroupWithTags tagGroupWithTags = (TagGroupWithTags) entity;

                    // The card uses the sort type stored for this tag group, read through its
                    // preference key.
                    SortType tagSortType = getTagSortType(tagGroupWithTags.getTagGroup());

                    TagGroupOverviewLoader.TagGroupOverviewRequest request = new TagGroupOverviewLoader.TagGroupOverviewRequest(tagGroupWithTags, localDate, statsPeriod, tagSortType);

                    long id = entity.getId();
                    StatsValue result = asyncRequestPresenter.sendRequestBlocking(request);
                    attempts = !restricted ? 1 : 2;

                    return new RequestRecord(id, request, result, attempts, uniqueResolved);
                }
            }
        } else {
            // A missing predefined entity is logged and the method returns null.
            com.google.gson.internal.ErrorLogger.log("Predefined entity is is null. Should not happen!");
        }

        return null;
    }

    /**
     * Example: a tag group with id 7 gets the key SELECTED_SORT_TYPE_FOR_TAG_GROUP_7; the key
     * carries SortType.COUNT's id as its default.
     */
    public static AppPreferences.PrefKey<Integer> sortKeyFor(TagGroup tagGroup) {
        return new AppPreferences.PrefKey<>("SELECTED_SORT_TYPE_FOR_TAG_GROUP_" + tagGroup.getId(), Integer.class, SortType.COUNT.id, "reports");
    }

    /**
     * A stored id that matches no SortType falls back to SortType.DEFAULT.
     */
    public static SortType getTagSortType(TagGroup tagGroup) {
        int sortType = AppPreferences.read(sortKeyFor(tagGroup));

        SortType type = SortType.DEFAULT;

        for (SortType sort : SortType.values()) {
            if (sort.id == sortType) {
                type = sort;
                break;
            }
        }

        return type;
    }

    /**
     * Deleting a group here only clears its stored sort choice.
     */
    @Override
    public final void deleteTagGroup(TagGroup tagGroup) {
        AppPreferences.remove(sortKeyFor(tagGroup));
    }

    @Override
    public final void loadTagGroups(ResultListener<StatsPeriod> displayedListener) {
        // Chains loadGoals into SelectedPeriodCallback, so the listener gets a single period: the
        // saved one if it is offered, else the first option.
        loadGoals(new SelectedPeriodCallback(displayedListener));
    }

    /**
     * Builds a request dated today for the entity's class. Unlike createCard, it has no calorie or
     * macronutrient case and no locked check. The record starts with attempts 0 and goes to
     * loadCards in a singleton list, which re-sends the request and completes through
     * TagCallbackTask.
     */
    @Override
    public final void saveTagGroupGoal(StatsPeriod selectedPeriod, FormEntity formEntity, PeriodEntityCallback callback) {
        StatsRequest statsRequest = null;
        AsyncRequestPresenter asyncRequestPresenter = Modules.get(AsyncRequestPresenter.class);
        LocalDate now = LocalDate.now();

        if (formEntity instanceof NumberScale) {
            statsRequest = new StatsOverviewNumberScaleCard.StatsOverviewRequest(now, (NumberScale) formEntity, selectedPeriod);
        } else if (formEntity instanceof TagGroupWithTags) {
            TagGroupWithTags tagGroupWithTags = (TagGroupWithTags) formEntity;

            statsRequest = new TagGroupOverviewLoader.TagGroupOverviewRequest(tagGroupWithTags, now, selectedPeriod, getTagSortType(tagGroupWithTags.getTagGroup()));
        } else if (formEntity instanceof TextScaleWithValues) {
            statsRequest = new StatsOverviewLoader.StatsOverviewRequest(now, (TextScaleWithValues) formEntity, selectedPeriod);
        }
        // Entity classes without a matching request type only log.
        if (null != statsRequest) {
            RequestRecord<StatsRequest, StatsValue> card = new RequestRecord(formEntity.getId(), statsRequest, asyncRequestPresenter.sendRequestBlocking(statsRequest), 0, true);

            loadCards(Collections.singletonList(card), new TagCallbackTask(2, callback, card));
            return;
        }

        com.google.gson.internal.ErrorLogger.log("Please implement request creation for given custom card!");
    }

    /**
     * Stores the choice that getTagSortType, and through it createCard and saveTagGroupGoal, read
     * back for this group.
     */
    @Override
    public final void updateTagGroup(TagGroup tagGroup, SortType sortType) {
        AppPreferences.write(sortKeyFor(tagGroup), sortType.id);
    }

    @Override
    public final void setSelectedPeriod(StatsPeriod selectedPeriod) {
        // SelectedPeriodCallback reads this id back when choosing the displayed period.
        AppPreferences.write(AppPreferences.statsOverviewSelectedPeriod, selectedPeriod.id);
    }

    @Override
    public final void showGoalDetail(CaloriesGoalResultHandler goalsHandlers) {
        Modules.get(GoalsRepository.class).loadCaloriesGoalData(goalsHandlers);
    }

    @Override
    public final void loadStatsItems(LocalDate now, StatsPeriod selectedPeriod, GoalDetailsCallback callback) {
        // The caller's callback is wrapped in ResultDispatcher2, and ResultRouter receives this
        // controller, the date, the period and that wrapper as the listener for the entries load.
        ResultDispatcher2 callbackWrap = new ResultDispatcher2(this, callback);
        Modules.get(ReminderSettingsView.class).loadEntries(new ResultRouter(this, now, selectedPeriod, callbackWrap));
    }

    @Override
    public final void loadGoals(ResultListener<List<StatsPeriod>> callback) {
        // The first entry date decides whether PeriodOptionsCallback adds ALL_TIME to its three
        // fixed periods.
        Modules.get(DataRequests.class).loadFirstEntryDate(new PeriodOptionsCallback(callback));
    }
}
