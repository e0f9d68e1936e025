package app.core2;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.backup.ExportedBackupData;
import app.backup2.BackupDataApplier;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.goals.GoalLinked;
import app.goals.GoalSuccessWeek;
import app.store.EntityItem;
import app.sync.MediaType;
import app.welratro.SyncedAssetsCallback;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.Fast;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.WaterEntry;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.data.entities.goals.Goal;

/**
 * Data access contract. Most methods return nothing and hand their result to a listener or
 * callback argument. Write methods take optional Refreshable callbacks.
 */
public interface DataRepository {
    /** The latest water entry of the old water tracker, or null. */
    void getTagGroupsOrdered(ResultListener<WaterEntry> callback);

    /** Every form: text scales, text fields, tag groups and number scales, in form order. */
    void getAllTags(ResultListener<List<FormEntity>> callback);

    /** The assets not yet uploaded to the cloud. */
    void loadAppSettings(SyncedAssetsCallback callback);

    /** Replaces all stored data with the backup's. */
    void loadEntryMeta(ExportedBackupData exportedBackupData, BackupDataApplier backupDataApplier);

    <T extends HasId> void countEntities(Class<T> cls, ResultListener<Integer> resultListener);

    /** All stored data, gathered for a backup. */
    void getCurrentGoal(ResultListener callback);

    /** The number of day entries. */
    void getDayEntriesCount(ResultListener<Integer> callback);

    void getDrinkEntriesForDate(LocalDate localDate, ResultListener<List<DrinkEntry>> resultListener);

    void getDrinkEntriesBetween(LocalDate localDate, LocalDate localDate2, ResultListener<List<DrinkEntry>> resultListener);

    /**
     * Several months are requested at once, and results come back keyed by YearMonth.
     */
    void getDrinkEntries(Collection<YearMonth> collection, ResultListener<Map<YearMonth, List<DrinkEntry>>> resultListener);

    /**
     * Returns its result directly rather than through a listener, unlike most methods here: the
     * assets of the year's entries.
     */
    ArrayList getDrinkEntriesForYear(int i);

    /**
     * Returns its list directly, without a listener: every stored asset.
     */
    ArrayList getAllDrinks();

    /**
     * The earliest date that holds data: the first entry, the first weight and, when the flag is
     * set, the last drink (today if there is none).
     */
    void getDatesWithEntries(boolean withDrinks, ResultListener<LocalDate> resultListener);

    void getAllDayEntries(ResultListener<List<DayEntry>> resultListener);

    /**
     * Entries whose form values include the one with this unique id.
     */
    void getEntriesByTag(String uniqueId, ResultListener<List<DayEntry>> resultListener);

    /** Every drink entry. */
    void getEntriesCount(ResultListener<List<DrinkEntry>> callback);

    /** The date of the latest entry. */
    void getFirstEntryDate(ResultListener<LocalDate> resultListener);

    void getDayEntriesBetween(LocalDate localDate, LocalDate localDate2, ResultListener<List<DayEntry>> resultListener);

    void getDayEntriesBetweenForSource(LocalDate localDate, LocalDate localDate2, OccurrenceWithinEntry occurrenceWithinEntry, ResultListener<List<DayEntry>> resultListener);

    /** The latest entry that holds the occurrence. */
    void getDayEntryForSource(OccurrenceWithinEntry occurrenceWithinEntry, ResultListener<DayEntry> resultListener);

    /**
     * Results are grouped by YearMonth, as in the other by-month loaders.
     */
    void getFastsByMonth(Collection<YearMonth> collection, ResultListener<Map<YearMonth, List<MultiDayEntry>>> resultListener);

    /** The first entry after the date that holds the occurrence. */
    void getDayEntryByDate(LocalDate localDate, OccurrenceWithinEntry occurrenceWithinEntry, ResultListener<DayEntry> resultListener);

    /**
     * Results are keyed by YearMonth, one list per requested month.
     */
    void getWeightEntries(Collection<YearMonth> collection, ResultListener<Map<YearMonth, List<WeightEntry>>> resultListener);

    void getWeightEntriesInRange(LocalDate localDate, LocalDate localDate2, ResultListener<List<WeightEntry>> resultListener);

    /** The weight entry of the date. */
    void getWeightEntryForDay(LocalDate localDate, ResultListener<WeightEntry> resultListener);

    void getLatestWeightEntry(ResultListener<WeightEntry> resultListener);

    /** The last weight entry before the date. */
    void getWeightEntryOn(LocalDate localDate, ResultListener<WeightEntry> resultListener);

    /** The first weight entry after the date. */
    void getWeightEntryByDate(LocalDate localDate, ResultListener<WeightEntry> resultListener);

    void getNumberScaleAverage(NumberScale numberScale, ResultListener<Float> resultListener);

    /** The first weight entry. */
    void getLatestWeight(ResultListener<WeightEntry> resultListener);

    /** The fast that has started and not ended, or null. */
    void getOngoingFast(ResultListener<Fast> resultListener);

    void getLatestFast(ResultListener<Fast> resultListener);

    void getLastDrinkEntry(ResultListener<DrinkEntry> resultListener);

    void getFirstFast(ResultListener<Fast> resultListener);

    void getAllFasts(ResultListener<List<Fast>> resultListener);

    /** The fasts that overlap the date. */
    void getFastsOnDate(LocalDate localDate, ResultListener<List<Fast>> resultListener);

    /** The fasts that start on the date. */
    void getFastsByDate(LocalDate localDate, ResultListener<List<Fast>> resultListener);

    /** The goals that are not archived. */
    void getActiveGoal(ResultListener<List<Goal>> resultListener);

    /** Every goal. */
    void getAllGoals(ResultListener<List<Goal>> resultListener);

    /**
     * Success weeks come as a Set, so a goal never lists the same week twice.
     */
    void getGoalTags(Goal goal, ResultListener<Set<GoalSuccessWeek>> resultListener);

    /** The goals that are archived. */
    void getCompletedGoals(ResultListener<List<Goal>> resultListener);

    void getGoalsByTags(Set<GoalLinked> tags, ResultListener<Set<Goal>> resultListener);

    /** Every goal with its objective, in the goals table order. */
    void getTagUsageStats(ResultListener<List<Goal>> resultListener);

    /** The last entry before the date that holds the occurrence. */
    void getDayEntryForDate(LocalDate localDate, OccurrenceWithinEntry occurrenceWithinEntry, ResultListener<DayEntry> resultListener);

    /** The entity of the class with this unique id (the id other rows refer to). */
    <T extends HasId> void fetchEntityById(Class<T> cls, long j, ResultListener<T> resultListener);

    <T extends HasId> void getEntityById(Class<T> cls, long j, ResultListener<T> resultListener);

    <T extends HasId> void saveEntityAsync(T t, Refreshable... refreshableArr);

    <T extends HasId> void saveListAsync(List<T> list, Refreshable... refreshableArr);

    <T extends HasId> void deleteEntityAsync(T t, Refreshable... refreshableArr);

    <T extends HasId> void deleteListAsync(List<T> list, Refreshable... refreshableArr);

    void deleteAllAsync(Refreshable... refreshableArr);

    /**
     * Takes optional Refreshable callbacks like the other asynchronous writes.
     */
    void deleteAllData(Refreshable... refreshableArr);

    /** Loads the entity the store item refers to and saves it again. */
    void saveReferencedEntity(EntityItem item, Refreshable... refreshableArr);

    /** The forms that can be goals: text scales, tag groups and number scales. */
    void getAssets(ResultListener<Set<FormEntity>> callback);

    /**
     * Like getDrinkEntriesForYear, this returns its result directly: the assets created in the
     * year.
     */
    ArrayList getItemsForYear(int i);

    <T extends HasId> void getAllEntities(Class<T> cls, ResultListener<List<T>> resultListener);

    /** The entities with the given ids; each id is a Long, or a pair of class and id. */
    void getEntities(ArrayList ids, ResultListener resultListener);

    <T extends HasId> void deleteEntities(List<T> list);

    /**
     * Marks or unmarks the entry with the given id. The Refreshable callbacks are optional.
     */
    void setFavorite(long entryId, boolean isFavorite, Refreshable... refreshableArr);

    /** Removes the asset's link to an entry, and the asset when no entry uses it any more. */
    void updateEntryTime(long entryId, long assetId, ResultListener<Boolean> callback);

    /** The latest day entry, or null. */
    void getLatestDayEntry(ResultListener<DayEntry> callback);

    /** Every goal; callers sort them. */
    void loadCalendar(ResultListener<List<Goal>> callback);

    /** The latest date that holds data, today at the least. */
    void toggleReminders(boolean withDrinks, ResultListener<LocalDate> resultListener);

    /** The day entries with the given media type among their assets. */
    void importAsset(MediaType mediaType, ResultListener<List<DayEntry>> callback);

    /** Removes the goal's success weeks. */
    void deleteGoal(Goal goal, Refreshable... callback);

    /** The asset of this type with the given checksum, or null. */
    void setAssetMetadata(MediaType mediaType, String checksum, ResultListener<Asset> callback);
}
