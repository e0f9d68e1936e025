package app.core2;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.backup.BackupImportCallback;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.files.FileSource;
import app.goaltype.GoalKind;
import app.goals.GoalSuccessWeek;
import app.listeners.GoalProgressListener;
import app.reports.ReportCallback;
import app.reports.ReportExportCallback;
import app.stats.AssetsCallback;
import app.stats.EntryTimeCallback;
import app.stats.ListResultCallback2;
import app.store.StoreSnapshot;
import app.sync.SyncRequest;
import app.tasks.TaskCallback;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.EntityGroup;
import net.dordaren.data.entities.EntryStatistics;
import net.dordaren.data.entities.Fast;
import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.goals.Goal;
import measurement.MeasurementLogger;

/**
 * Data access contract. Most methods return nothing and hand their result to a listener or
 * callback argument. Write methods take optional Refreshable callbacks.
 */
public interface DataRepository {
    void loadReport(ReportCallback reportCallback);

    <T extends HasId> void saveListAsync(List<T> list, Refreshable... refreshableArr);

    void loadTagStats(TagStatsCallback tagStatsCallback);

    <T extends HasId> void insertEntityAsync(T t, Refreshable... refreshableArr);

    <T extends HasId> void saveEntityAsync(T t, Refreshable... refreshableArr);

    void getWeightEntryBefore(LocalDate localDate, ResultListener<WeightEntry> resultListener);

    <T extends HasId> void insertListAsync(List<T> list, Refreshable... refreshableArr);

    void deleteAllAsync(Refreshable... refreshableArr);

    void getFirstEntryDate(ResultListener<LocalDate> resultListener);

    /**
     * Returns its result directly rather than through a listener, unlike most methods here.
     */
    ArrayList getDrinkEntriesForYear(int i);

    void getAllDayEntries(ResultListener<List<DayEntry>> resultListener);

    /**
     * Success weeks come as a Set, so a goal never lists the same week twice.
     */
    void getGoalSuccessWeeks(Goal goal, ResultListener<Set<GoalSuccessWeek>> resultListener);

    void resolveEntries(ArrayList arrayList, ResultListener resultListener);

    <T extends HasId> void fetchEntityById(Class<T> cls, long j, ResultListener<T> resultListener);

    void getWeightEntriesBetween(LocalDate localDate, LocalDate localDate2, ResultListener<List<WeightEntry>> resultListener);

    void runSync(SyncRequest syncRequest, TaskCallback taskCallback);

    /**
     * Several months are requested at once, and results come back keyed by YearMonth.
     */
    void getDrinkEntriesByMonth(Collection<YearMonth> collection, ResultListener<Map<YearMonth, List<DrinkEntry>>> resultListener);

    /**
     * Like getDrinkEntriesForYear, this returns its result directly.
     */
    ArrayList getDayEntriesForYear(int i);

    void importFile(FileSource fileSource, FileImportCallback fileImportCallback);

    void getBoundaryEntryDate(boolean z, ResultListener<LocalDate> resultListener);

    <T extends HasId> void findEntityById(Class<T> cls, long j, ResultListener<T> resultListener);

    void getWeightEntryAfter(LocalDate localDate, ResultListener<WeightEntry> resultListener);

    void loadDayEntries(DayEntriesCallback dayEntriesCallback);

    void getLatestWeightEntry(ResultListener<WeightEntry> resultListener);

    void getWeightEntryOn(LocalDate localDate, ResultListener<WeightEntry> resultListener);

    void toggleReminders(boolean z, ReminderToggleCallback reminderToggleCallback);

    void getLatestDayEntryWith(OccurrenceWithinEntry occurrenceWithinEntry, ResultListener<DayEntry> resultListener);

    void getDayEntriesWith(LocalDate localDate, LocalDate localDate2, OccurrenceWithinEntry occurrenceWithinEntry, ResultListener<List<DayEntry>> resultListener);

    /**
     * Results are grouped by YearMonth, as in the other by-month loaders.
     */
    void getMultiDayEntriesByMonth(Collection<YearMonth> collection, ResultListener<Map<YearMonth, List<MultiDayEntry>>> resultListener);

    void getNumberScaleAverage(NumberScale numberScale, ResultListener<Float> resultListener);

    void exportBackup(BackupExportCallback backupExportCallback);

    <T extends HasId> void deleteEntities(List<T> list);

    <T extends HasId> void countEntities(Class<T> cls, ResultListener<Integer> resultListener);

    void getDayEntryBefore(LocalDate localDate, OccurrenceWithinEntry occurrenceWithinEntry, ResultListener<DayEntry> resultListener);

    void getDayEntriesBetween(LocalDate localDate, LocalDate localDate2, ResultListener<List<DayEntry>> resultListener);

    void getFastsForDate(LocalDate localDate, ResultListener<List<Fast>> resultListener);

    <T extends HasId> void getAllEntities(Class<T> cls, ResultListener<List<T>> resultListener);

    /**
     * Results are keyed by YearMonth, one list per requested month.
     */
    void getWeightEntriesByMonth(Collection<YearMonth> collection, ResultListener<Map<YearMonth, List<WeightEntry>>> resultListener);

    void exportReport(FileSource fileSource, String str, ReportExportCallback reportExportCallback);

    void getEntityGroups(ResultListener<List<EntityGroup>> resultListener);

    void getOngoingFast(ResultListener<Fast> resultListener);

    void restoreSnapshot(StoreSnapshot storeSnapshot, Refreshable... refreshableArr);

    void importBackup(BackupImportCallback backupImportCallback);

    void loadCalendar(MeasurementLogger measurementLogger);

    void getAssets(AssetsCallback assetsCallback);

    void getEntryStatistics(ResultListener<EntryStatistics> resultListener);

    void getLastFast(ResultListener<Fast> resultListener);

    void searchDayEntries(String str, ResultListener<List<DayEntry>> resultListener);

    void getFastsOverlappingDate(LocalDate localDate, ResultListener<List<Fast>> resultListener);

    void getLastDrinkEntry(ResultListener<DrinkEntry> resultListener);

    void getEntriesCount(ListResultCallback2 listResultCallback2);

    void getActiveGoal(ResultListener<Goal> resultListener);

    void getGoalsOfKinds(Set<GoalKind> set, ResultListener<Set<Goal>> resultListener);

    void getAllFasts(ResultListener<List<Fast>> resultListener);

    void getFirstFast(ResultListener<Fast> resultListener);

    /**
     * Takes optional Refreshable callbacks like the other asynchronous writes.
     */
    void clearCachesAsync(Refreshable... refreshableArr);

    void getLastGoal(ResultListener<Goal> resultListener);

    void getFirstGoal(ResultListener<Goal> resultListener);

    void loadEntryStats(EntryStatsCallback entryStatsCallback);

    void getDayEntryAfter(LocalDate localDate, OccurrenceWithinEntry occurrenceWithinEntry, ResultListener<DayEntry> resultListener);

    void getDrinkEntriesForDate(LocalDate localDate, ResultListener<List<DrinkEntry>> resultListener);

    void updateEntryTime(long j, long j2, EntryTimeCallback entryTimeCallback);

    void getDrinkEntriesBetween(LocalDate localDate, LocalDate localDate2, ResultListener<List<DrinkEntry>> resultListener);

    void getFirstWeightEntry(ResultListener<WeightEntry> resultListener);

    void getGoalProgress(Goal goal, GoalProgressListener goalProgressListener);

    /**
     * Returns its list directly, without a listener.
     */
    ArrayList getDefaultEntries();

    /**
     * Enables or disables the entity with the given id. The Refreshable callbacks are optional.
     */
    void setEntityEnabled(long j, boolean z, Refreshable... refreshableArr);
}
