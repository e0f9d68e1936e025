package app.core2;

import observation.Observer;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.backup2.BackupDataApplier;
import app.backup2.BackupExportCallback;
import app.base.Presenter;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.di2.Modules;
import app.di2.Pair2;
import app.backup.ExportedBackupData;
import app.goals2.GoalBadge;
import app.goals.GoalLinked;
import app.goals.GoalSuccessWeek;
import app.store.MoodItemType;
import app.sync.MediaType;
import app.stats.ListResultCallback2;
import app.welratro.AssetRemovalHandler;
import app.welratro.AssetUploadHandler;
import app.welratro.SyncedAssetsCallback;
import app.util2.ThemeColors;
import form.FormGroup;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.Fast;
import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.data.entities.goals.Goal;

/**
 * Data access interface that the classes in this package resolve through Modules. Nearly every
 * method returns void and reports through a listener or callback. A result is only available once
 * that callback fires, not when the call returns.
 */
public interface DataRequests extends Presenter {

    /**
     * Resolves DataRepository from Modules on every call. Nothing is kept at interface level,
     * so callers get whatever Modules holds at that moment.
     */
    default DataRepository getDefaultRequests() {
        return Modules.get(DataRepository.class);
    }

    void refreshCaches();

    void clearCaches();

    void loadStats(ResultListener<Integer> callback);

    void loadListData(ListResultCallback2 list);

    void loadDayEntryForDate(LocalDate date, OccurrenceWithinEntry occurrenceWithinEntry, ResultListener<DayEntry> result);

    void loadDayEntriesInRange(LocalDate start, LocalDate end, OccurrenceWithinEntry occurrenceWithinEntry, ResultListener<List<DayEntry>> results);

    void loadDayEntryValue(LocalDate date, OccurrenceWithinEntry occurrenceWithinEntry, ResultListener<DayEntry> callback);

    void loadGoalsForLinks(Set<GoalLinked> tags, ResultListener<Set<Goal>> callback);

    void hasEntriesInRange(LocalDate start, LocalDate end, ResultListener<Boolean> callback);

    /**
     * Refreshable parameters here and below are varargs, so callers may pass none, one or several.
     */
    void rebuildAllData(Refreshable... callback);

    void loadTagGroupSuggestions(int predefinedId, TagGroupSuggestionsCallback callback);

    void loadFirstEntryDate(ResultListener<LocalDate> callback);

    void loadEntryRange(ResultListener<Pair2<LocalDate, LocalDate>> callback);

    void loadWeightEntryForDate(LocalDate start, ResultListener<WeightEntry> callback);

    void loadWeightEntries(LocalDate start, LocalDate end, ResultListener<List<WeightEntry>> callback);

    void loadDrinksInRange(LocalDate start, LocalDate end, app.core2.DrinkListConverter dateListTransformer);

    void loadCount(ResultListener<Integer> resultListener);

    void loadLatestWeightEntry(ResultListener<WeightEntry> callback);

    /** The day entry created last, or null. */
    void loadLatestDayEntry(ResultListener<DayEntry> callback);

    <T extends HasId> void deleteEntity(T entity, Refreshable... callback);

    <T extends HasId> void loadEntity(Class<T> c, long id, ResultListener<T> callback);

    <T extends HasId> void loadEntities(Class<T> klass, ResultListener<List<T>> c);

    void saveDayEntry(DayEntry entry, Refreshable... bag);

    void loadTagGroups(FormGroup group, ResultListener<List<FormEntity>> tags);

    /**
     * Returns a raw ArrayList. The signature does not fix the element type, so callers cast each
     * element without a compile-time check.
     */
    ArrayList getItemList();

    void deleteDayEntry(DayEntry getWholeDayEntry, Refreshable... callback);

    ArrayList getGroupList();

    void loadDateRangeStats(LocalDate start, LocalDate end, ResultListener<List<DayEntry>> callback);

    void loadDayEntriesForDates(List<LocalDate> days, ResultListener<List<DayEntry>> callback);

    /** The day entries dated from start to end, both included, for checking goals day by day. */
    void getDayEntriesBetween(LocalDate start, LocalDate end, ResultListener<List<DayEntry>> callback);

    /** The badges of the active goals, for the weekly re-evaluation of their successful weeks. */
    void refreshSuccessWeeks(ResultListener callback);

    /** The calories logged on date, the value a calories goal is measured against. */
    void loadForDate(LocalDate date, ResultListener callback);

    /** The range query behind the calories goal stats; the callback holds the request date. */
    void runQuery(ResultListener callback);

    /**
     * Stores the weight goal's start weight as a weight entry and reports how many entries were
     * written; the settings show the start weight row once it is 1 or more.
     */
    void saveStartWeight(ResultListener<Integer> callback);

    void updateDayEntry(DayEntry getWholeDayEntry, Refreshable... callback);

    /**
     * Also a raw ArrayList. AssetLoadCallback passes Asset copies with reset sync state here,
     * together with a SizeReporter.
     */
    void updateAssets(ArrayList itemSets, SizeReporter reporter);

    /**
     * Writes the changed assets on the calling thread; the download worker stores its batches of
     * downloaded assets this way.
     */
    void updateAssets(List<Asset> assets);

    /** The stored assets whose cloud state is the given one, on the calling thread. */
    List<Asset> getAssetsByCloudState(int cloudState);

    void saveAssets(List<Asset> entities);

    List getAssetItems();

    long getTotalCount();

    void loadGoalBadge(long goalId, ResultListener<GoalBadge> callback);

    void loadGoals(ResultListener<List<Goal>> goals);

    void loadTextScale(int scaleId, ResultListener<TextScaleWithValues> callback);

    void loadLatestGoal(ResultListener<Goal> fileHelper);

    void saveItemWithColor(MoodItemType type, int pos, ThemeColors colors, Refreshable... callback);

    /** Deletes the active forms that were added from the store item, as the store's remove button does. */
    void removeStoreItem(MoodItemType type, Refreshable... callback);

    void loadLastFast(ResultListener<Fast> callback);

    void resetData();

    void loadWeightDateRange(ResultListener<WeightEntry> weightDateRangeHandler);

    void loadNumberScale(int scaleId, ResultListener<NumberScale> callback);

    /** The highest value logged for the number scale, or null when none is. */
    void loadForScale(NumberScale scale, ResultListener<Float> callback);

    void loadMultiDayEntries(LocalDate from, LocalDate to, ResultListener<List<MultiDayEntry>> callback);

    void saveFormEntity(FormEntity t, Refreshable... callback);

    void saveFormEntities(List<FormEntity> t, Refreshable... callback);

    /**
     * Unlike the other save methods, this takes exactly one Refreshable rather than varargs.
     */
    void saveGoal(Goal goal, Refreshable refreshable);

    <T extends HasId> void deleteEntities(List<T> t, Refreshable... callback);

    <T extends HasId> void saveEntities(List<T> t, Refreshable... callback);

    /** Saves changed drinks (e.g. their new form order) in one write. */
    default void saveDrinks(List<Drink> drinks, Refreshable... callback) {
        saveEntities(drinks, callback);
    }

    <T extends HasId> void saveEntity(T t, Refreshable... scope);

    void loadTextField(int goalId, ResultListener<TextField> callback);

    List getFormGroups();

    void loadWeightEntryBefore(LocalDate date, ResultListener<WeightEntry> callback);

    void loadWeightEntryAfter(LocalDate date, ResultListener<WeightEntry> callback);

    /**
     * Raw ResultListener, here and in loadPrimaryData, so the delivered result type is not fixed
     * by the signature.
     */
    void loadSecondaryData(ResultListener callback);

    void loadPrimaryData(ResultListener callback);

    List<Asset> getAssets(int formGroupId);

    /**
     * GoalsByFormGroupCallback casts the result to a List of GoalBadge, so implementations must
     * deliver that type.
     */
    void loadActiveGoalBadges(ResultListener<List<GoalBadge>> callback);

    void saveItem(MoodItemType t, Refreshable... callback);

    void loadGoalBadgeForGoal(Goal goal, ResultListener<GoalBadge> callback);

    /** The active water goal, or null. */
    void loadGoal(ResultListener<Goal> callback);

    /** The active weight goal, or null. */
    void loadActiveWeightGoal(ResultListener<Goal> callback);

    /**
     * One call covers several months, and results come back keyed by YearMonth.
     */
    void loadMultiDayEntriesByMonth(Collection<YearMonth> months, ResultListener<Map<YearMonth, List<MultiDayEntry>>> callback);

    void loadMonthRange(app.core2.MonthRangeLimiter monthRangeUpdater);

    void loadGoalSuccessWeeks(Goal goal, ResultListener<Set<GoalSuccessWeek>> callback);

    void importBackup(ExportedBackupData data, BackupDataApplier callback);

    void loadDayEntryFor(OccurrenceWithinEntry occurrenceWithinEntry, ResultListener<DayEntry> callback);

    void refreshAllData(Refreshable... callback);

    void loadWaterDrinks(WaterDrinkCallback callback);

    void loadFormEntities(boolean showMetricsEnabled, ResultListener<List<FormEntity>> callback);

    void loadStoreItems(boolean showMetricsEnabled, ResultListener<List<StoreItemWithFlag>> callback);

    /** The store items of the form group, flagged as in loadStoreItems. */
    void loadStoreItems(FormGroup group, boolean showMetricsEnabled, ResultListener<List<StoreItemWithFlag>> callback);

    /** The forms grouped by form group, every group present in enum order. */
    void loadFormsByGroup(ResultListener<LinkedHashMap<FormGroup, List<FormEntity>>> callback);

    void exportBackup(BackupExportCallback callback);

    void loadLastDrinkEntry(ResultListener<DrinkEntry> callback);

    void loadFastsForDate(LocalDate date, ResultListener<List<Fast>> callback);

    void loadWaterChart(List msGoal, WaterChartLoadCallback loadCallback);

    void loadDrinkEntries(LocalDate date, ResultListener<List<DrinkEntry>> callback);

    void loadEntityAssets(MediaType singleMediaType, ResultListener entityAssetCallback);

    /**
     * Marked deprecated: it can still be called, but every use raises a compiler warning.
     */
    @Deprecated
    void loadHighlightOptions(String uniqueId, ResultListener<List<DayEntry>> callback);

    void uploadAsset(MediaType objectType, String localObjectId, AssetUploadHandler callback);

    void loadSummary(ResultListener<List<Goal>> callback);

    void setFlagForId(long parseLong, boolean b, Refreshable... refreshables);

    void removeAsset(long assetId, long remoteId, AssetRemovalHandler callback);

    void loadSyncedAssets(SyncedAssetsCallback callback);

    void loadDatePickerData(LocalDate date, ResultListener<List<DayEntry>> datePickerCallback);

    /**
     * Raw Collection parameter, so the element type is unchecked.
     */
    void mapMonthDays(Collection formEntities, MonthDayMapper mapper);

    void saveNumberScale(NumberScale numberScale, Refreshable editCallback);

    void loadDayData(ResultListener callback);

    void cleanUp();

    /** When the stored data last changed, in epoch milliseconds; -1 when it never did. */
    long getLastSyncTime();

    /** The archived goals. */
    void loadArchivedGoals(ResultListener<List<Goal>> callback);

    /** The day entries created since the app started, oldest first. */
    List<DayEntry> getAddedEntries();

    void loadActiveFast(ResultListener<Fast> callback);

    void loadAllFasts(ResultListener<List<Fast>> callback);

    void loadStartDate(ResultListener<LocalDate> startDateCallback);

    void loadAllDayEntries(ResultListener<List<DayEntry>> callback);

    void loadDayEntryList(ResultListener<List<DayEntry>> callback);

    void processItemSet(HashSet items, ResultListener<Map<YearMonth, List<WeightEntry>>> callback);

    void loadFormEntitiesOfGroup(FormGroup group, boolean showMetricsEnabled, ResultListener<List<FormEntity>> callback);

    void loadAllGoalBadges(ResultListener<List<GoalBadge>> callback);

    void loadGoalBadgesForGoals(List<Goal> goals, ResultListener<List<GoalBadge>> callback);

    void loadScreenData(ResultListener<Set<FormEntity>> callback);

    void loadFirstFast(ResultListener<Fast> callback);

    void loadFormGroupData(FormGroup group, ResultListener callback);

    /**
     * Clears the data of an earlier run, so the forms and goals that the finishing onboarding
     * creates next (in callback) are the only ones.
     */
    void completeOnboarding(Refreshable... callback);

    // Names other screens use for the reads and writes above.

    /** The newest weight entry, or null (loadLatestWeightEntry). */
    default void fetchLatestWeight(ResultListener<WeightEntry> callback) {
        loadLatestWeightEntry(callback);
    }

    /** The newest weight entry, or null (loadLatestWeightEntry). */
    default void loadCurrentWeight(ResultListener<WeightEntry> callback) {
        loadLatestWeightEntry(callback);
    }

    /** The newest weight entry, or null (loadLatestWeightEntry). */
    default void fetchCurrentWeight(ResultListener<WeightEntry> callback) {
        loadLatestWeightEntry(callback);
    }

    default void loadSuccessWeeks(Goal goal, ResultListener<Set<GoalSuccessWeek>> callback) {
        loadGoalSuccessWeeks(goal, callback);
    }

    default <T extends HasId> void persistEntity(T entity, Refreshable callback) {
        saveEntity(entity, callback);
    }

    default <T extends HasId> void updateItems(List<T> items, Refreshable... callback) {
        saveEntities(items, callback);
    }

    /** Stops notifying a screen that is going away; anything that never registered is ignored. */
    default void detach(Object observer) {
        if (observer instanceof Observer) {
            unregister((Observer) observer);
        }
    }
}
