/*
 * Implements DataRepository on a Room database named food_tracker_db, which ten one-step
 * migrations carry from version 1 to 11, and reaches each entity type through a CRUD adapter
 * registered per class in adaptersByType. Most public methods hand work to BackgroundTasks: reads
 * go to executeAsync with a ResultListener, and writes and deletes go to executeTasksSerially
 * along with the caller's Refreshable operations. Many reads load every row of a type through
 * getAllOfType and then filter, group or pick a minimum or maximum in memory, so ties and list
 * order follow the adapter's getAll order. The task objects built here receive this repository
 * itself, and the public synchronous helpers near the end are what the inline loaders use. The
 * constructor fills the adapter map, and the methods here only read it.
 */
package app.core2;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.dordaren.data.Database;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.Fast;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextScale;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.WaterEntry;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.data.entities.goals.Goal;

import app.analytics.ErrorReporter;
import app.welratro.AssetUploadHandler;
import app.welratro.SyncedAssetsCallback;
import app.backup.ExportedBackupData;
import app.backup2.BackupDataApplier;
import app.callback.Action;
import app.callback.Loader;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.callbacks.MultiActionHandler;
import app.callbacks2.BatchUpdateTask;
import app.callbacks2.NumberScaleStatusTask;
import app.crud.AssetCrud;
import app.crud.BaseCrud;
import app.crud.ChecklistItemCrud;
import app.crud.DayEntryCrud;
import app.crud.DrinkCrud;
import app.crud.DrinkEntryCrud;
import app.crud.FastCrud;
import app.crud.GoalCrud;
import app.crud.LegacyEntityCache;
import app.crud.NumberScaleCrud;
import app.crud.TagCrud;
import app.crud.TagGroupCache;
import app.crud.TagGroupCrud;
import app.crud.TextFieldCache;
import app.crud.TextScaleCache;
import app.crud.TextScaleValueCache;
import app.crud.TextScaleWithValuesCache;
import app.crud.WeightEntryCache;
import app.data.store.AssetRow;
import app.data.store.LegacyWeightEntryRecord;
import app.data.store.DrinkEntryBuilder;
import app.data.store.EntryDao;
import app.data.store.EntryDao2;
import app.data.store.WeightEntryDao;
import app.data.store.WeightEntryRecord;
import app.goals.GoalLinked;
import app.goals.GoalSuccessWeek;
import app.goals2.ActionHandler;
import app.listeners.ActionCallbacks;
import app.listeners.ActivityCallbacks;
import app.listeners.DatabaseTaskHandler;
import app.listeners.EventMetadataLoader;
import app.listeners.FastGoalCallback;
import app.listeners.GoalEntityCollector;
import app.listeners.JournalEntryDelegate;
import app.listeners.MultiActionCallback2;
import app.listeners.MultiActionListener3;
import app.listeners.MultiCallback2;
import app.listeners.MultiCallbackAdapter;
import app.listeners.MultiCallbackHandler;
import app.listeners.OnboardingCallback;
import app.listeners.ReminderCallbacks;
import app.listeners.ScaleValueTask;
import app.listeners.SettingsCallbacks;
import app.listeners.TagGroupCallback;
import app.navigation.CallbackAdapter;
import app.stats.EntryRoutingCallback;
import app.core2.SortedResultCallback;
import app.store.EatingPaceItem;
import app.store.EntityItem;
import app.sync.MediaType;
import app.tasks.DataLoaderCallback;
import app.ui.GoalCardListener;
import app.ui.MultiCallback;
import app.ui.binding.UtilsHelper;
import app.ui3.DateCallbacks;
import app.ui4.DateRangeTask;
import app.ui4.EntryLoadTask;
import app.util2.BackgroundTasks;
import app.util2.DayEntryUtils;
import app.util2.FastTimes;
import app.util2.FormUtils;
import backup.BackupResultHandler;
import statscards.PremiumClickListener;
import app.stats.DrinkEntriesCallback;
import app.stats.WeightGoalCallback2;

/**
 * An implementation of {@link DataRepository} that saves and loads the data using the app's own database.
 */
public class AppDatabaseAccess implements DataRepository {
    /**
     * Built once in the constructor and passed to every adapter call, so all adapters read and
     * write through this one Room instance.
     */
    public final Database database;

    /**
     * Keys are exact entity classes, and getAdapter matches a key only by equality with no
     * subclass lookup, so an entity whose runtime class is not a key falls back to
     * BaseCrud.DEFAULT. Values are stored as BaseCrud<HasId> and cast back to the requested type
     * in getAdapter.
     */
    public final HashMap<Class<?>, BaseCrud<HasId>> adaptersByType = new HashMap<>();

    /**
     * Building the database does not touch the file, since Room opens it lazily, so the migrations
     * run when the first DAO or adapter call reaches it.
     */
    public AppDatabaseAccess(Context context) {
        // Init the database
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context, Database.class, "food_tracker_db");
        // Each migration covers one version step, from 1→2 up to 10→11, and Room chains them from
        // the stored version to the one the Database class declares. For example, a file at
        // version 4 runs the 4→5 through 10→11 steps in turn. A gap in the chain leaves Room with
        // no path for older files, and the order of these calls does not matter because Room
        // indexes migrations by their start and end versions.
        databaseBuilder.addMigrations(new GoalsTableMigration(1, 2));
        databaseBuilder.addMigrations(new AssetsMigration(2, 3));
        databaseBuilder.addMigrations(new MealTimePredefinedIdMigration(3, 4));
        databaseBuilder.addMigrations(new GoalConfigurationMigration(4, 5));
        databaseBuilder.addMigrations(new FormGroupMigration(5, 6));
        databaseBuilder.addMigrations(new FastsTableMigration(6, 7));
        databaseBuilder.addMigrations(new DrinksMigration(7, 8));
        databaseBuilder.addMigrations(new IngredientsMigration(8, 9));
        databaseBuilder.addMigrations(new EntryPortionsMigration(9, 10));
        databaseBuilder.addMigrations(new DrinkCaloriesMigration(10, 11));
        // The builder is held as a raw type, so build() returns plain RoomDatabase and needs this
        // cast.
        database = (Database) databaseBuilder.build();

        // Register CRUD adapters per entity type
        LegacyEntityCache waterEntityCache = new LegacyEntityCache();
        // The raw BaseCrud casts let each typed adapter go into a map of BaseCrud<HasId>. Type
        // safety then rests on each key matching the entity type of its adapter.
        adaptersByType.put(WaterEntry.class, (BaseCrud) waterEntityCache);

        TextScaleWithValuesCache textScaleWithValuesCache = new TextScaleWithValuesCache();
        // This value cache is a separate object from the TextScaleValueCache that is registered
        // under TextScaleValue.class just below.
        textScaleWithValuesCache.valueCache = new TextScaleValueCache();
        adaptersByType.put(TextScaleWithValues.class, (BaseCrud) textScaleWithValuesCache);

        adaptersByType.put(TextScaleValue.class, (BaseCrud) new TextScaleValueCache());
        adaptersByType.put(TextField.class, (BaseCrud) new TextFieldCache());

        TagGroupCache tagGroupCache = new TagGroupCache();
        // Likewise, this is a separate TagCrud from the one registered under Tag.class.
        tagGroupCache.idAssigner = new TagCrud();
        adaptersByType.put(TagGroupWithTags.class, (BaseCrud) tagGroupCache);

        adaptersByType.put(DayEntry.class, (BaseCrud) new DayEntryCrud());
        adaptersByType.put(Tag.class, (BaseCrud) new TagCrud());
        adaptersByType.put(TagGroup.class, (BaseCrud) new TagGroupCrud());
        adaptersByType.put(NumberScale.class, (BaseCrud) new NumberScaleCrud());
        adaptersByType.put(WeightEntry.class, (BaseCrud) new WeightEntryCache());
        adaptersByType.put(Goal.class, (BaseCrud) new GoalCrud());
        adaptersByType.put(TextScale.class, (BaseCrud) new TextScaleCache());
        adaptersByType.put(Asset.class, (BaseCrud) new AssetCrud());
        // Success weeks use the ChecklistItemCrud adapter, and getGoalTags and deleteAllData reach
        // them through this key.
        adaptersByType.put(GoalSuccessWeek.class, (BaseCrud) new ChecklistItemCrud());
        adaptersByType.put(Fast.class, (BaseCrud) new FastCrud());
        adaptersByType.put(Drink.class, (BaseCrud) new DrinkCrud());
        adaptersByType.put(DrinkEntry.class, (BaseCrud) new DrinkEntryCrud());
    }

    /**
     * Reads one record straight from the DAO instead of through an adapter, and converts it with
     * toEntity before it reaches the callback.
     */
    @Override
    public void getTagGroupsOrdered(@NonNull ResultListener<WaterEntry> callback) {
        BackgroundTasks.executeAsync(() -> {
            // The old water tracker's latest entry; null when it never stored one.
            LegacyWeightEntryRecord record = database.waterEntryDao().getLatest();
            return record != null ? record.toEntity() : null;
        }, callback);
    }

    /**
     * Gathers the four form types from their adapters into one list and sorts it. Collections.sort
     * is stable, so forms the comparator ranks equal keep the order of the addAll calls: text
     * scales, then text fields, tag groups and number scales.
     */
    @Override
    public void getAllTags(@NonNull ResultListener<List<FormEntity>> callback) {
        BackgroundTasks.executeAsync(new Loader<List<FormEntity>>() {
            @Override
            public List load() {
                List<FormEntity> savedForms = new ArrayList<>();

                savedForms.addAll(getAdapter(TextScaleWithValues.class).getAll(database));
                savedForms.addAll(getAdapter(TextField.class).getAll(database));
                savedForms.addAll(getAdapter(TagGroupWithTags.class).getAll(database));
                savedForms.addAll(getAdapter(NumberScale.class).getAll(database));

                Collections.sort(savedForms, FormUtils.formOrderComparator);
                return savedForms;
            }
        }, callback);
    }

    /**
     * Filters every stored asset in memory. An asset whose device state is -1 but whose cloud
     * state is anything else is not returned, and the same holds the other way round.
     */
    @Override
    public void loadAppSettings(@NonNull SyncedAssetsCallback resultListener) {
        BackgroundTasks.executeAsync(() -> {
            // Missing assets have neither a file on the device (-1) nor a copy in the cloud (-1).
            List<Asset> missing = new ArrayList<>();
            for (Asset asset : getAllOfType(Asset.class)) {
                if (-1 == asset.getDeviceState() && -1 == asset.getCloudState()) {
                    missing.add(asset);
                }
            }
            return missing;
        }, resultListener);
    }

    /**
     * The backup data goes to a DatabaseTaskHandler built on this repository, and its result
     * reaches the applier wrapped in a TaggedCallback.
     */
    @Override
    public void loadEntryMeta(@NonNull ExportedBackupData exportedBackupData, @NonNull BackupDataApplier backupDataApplier) {
        BackgroundTasks.executeAsync(new DatabaseTaskHandler(this, exportedBackupData), new TaggedCallback(1, backupDataApplier));
    }

    /**
     * Counts through the type's adapter. An unregistered class is reported and then counted by
     * BaseCrud.DEFAULT; nothing is thrown.
     */
    @Override
    public <T extends HasId> void countEntities(@NonNull Class<T> moodEntityClass, @NonNull ResultListener<Integer> callback) {
        BackgroundTasks.executeAsync(() -> getAdapter(moodEntityClass).count(database), callback);
    }

    @Override
    public void getCurrentGoal(@NonNull ResultListener callback) {
        BackgroundTasks.executeAsync(new MultiCallbackHandler(8, this), callback);
    }

    /**
     * The same as countEntities called with DayEntry.class.
     */
    @Override
    public void getDayEntriesCount(@NonNull ResultListener<Integer> callback) {
        BackgroundTasks.executeAsync(() -> getAdapter(DayEntry.class).count(database), callback);
    }

    @Override
    public void getDrinkEntriesForDate(@NonNull LocalDate date, @NonNull ResultListener<List<DrinkEntry>> listener) {
        BackgroundTasks.executeAsync(new DrinkEntriesLoader(this, date), listener);
    }

    @Override
    public void getDrinkEntriesBetween(@NonNull LocalDate startDate, @NonNull LocalDate endDate, @NonNull ResultListener<List<DrinkEntry>> resultListener) {
        BackgroundTasks.executeAsync(new DrinkEntriesLoader2(this, startDate, endDate), resultListener);
    }

    /**
     * Loads every drink entry once and files it under the month of its date. Entries in months
     * that were not asked for are dropped, and within a month the entries keep the adapter's
     * getAll order.
     */
    @Override
    public void getDrinkEntries(@NonNull Collection<YearMonth> entriesInRange, @NonNull ResultListener<Map<YearMonth, List<DrinkEntry>>> callback) {
        BackgroundTasks.executeAsync(new Loader<Map<YearMonth, List<DrinkEntry>>>() {
            @Override
            public Map<YearMonth, List<DrinkEntry>> load() {
                // Every requested month gets a key, with an empty list when nothing is stored. A
                // month listed twice gets the same list twice.
                Map<YearMonth, List<DrinkEntry>> result = new HashMap<>();
                for (YearMonth yearMonth : entriesInRange) {
                    result.put(yearMonth, new ArrayList<>());
                }

                for (DrinkEntry entry : getAllOfType(DrinkEntry.class)) {
                    List<DrinkEntry> entries = result.get(YearMonth.from(entry.getDate()));
                    if (entries != null) {
                        entries.add(entry);
                    }
                }

                return result;
            }
        }, callback);
    }

    /**
     * Drafts count too. The LinkedHashSet keeps the order in which assets are first met, so an
     * asset linked to two entries of the year sits where the first of those entries put it.
     */
    @NonNull
    @Override
    public ArrayList getDrinkEntriesForYear(int year) {
        // Runs on the calling thread, unlike the async loaders: the assets of the year's entries,
        // each once.
        LinkedHashSet<Asset> assets = new LinkedHashSet<>();
        for (DayEntry entry : getAllOfType(DayEntry.class)) {
            if (entry.getLocalDate().getYear() == year) {
                assets.addAll(entry.getAssets());
            }
        }
        return new ArrayList<>(assets);
    }

    /**
     * The result is a fresh list, so callers may change it without affecting later calls.
     */
    @NonNull
    @Override
    public ArrayList getAllDrinks() {
        // Also runs on the calling thread. It returns every stored asset.
        return new ArrayList<>(getAllOfType(Asset.class));
    }

    @Override
    public void getDatesWithEntries(boolean isAsc, @NonNull ResultListener<LocalDate> resultListener) {
        BackgroundTasks.executeAsync(new DateRangeSupplier(this, isAsc), resultListener);
    }

    @Override
    public void getAllDayEntries(@NonNull ResultListener<List<DayEntry>> callback) {
        BackgroundTasks.executeAsync(() -> getAllOfType(DayEntry.class), callback);
    }

    @Override
    public void getEntriesByTag(@NonNull String tagId, @NonNull ResultListener<List<DayEntry>> callback) {
        BackgroundTasks.executeAsync(new RefreshableLoader(this, tagId), callback);
    }

    /**
     * The listener receives the full list of drink entries, not a number.
     */
    @Override
    public void getEntriesCount(@NonNull ResultListener<List<DrinkEntry>> callback) {
        BackgroundTasks.executeAsync(() -> getAllOfType(DrinkEntry.class), callback);
    }

    /**
     * isAfter is strict, so among entries on the same latest day the first one met sets the value.
     * Only the date is kept, not the time.
     */
    @Override
    public void getFirstEntryDate(@NonNull ResultListener<LocalDate> resultListener) {
        BackgroundTasks.executeAsync(() -> {
            // The date of the latest entry that is not a draft; null without entries.
            LocalDate latest = null;
            for (DayEntry entry : getAllOfType(DayEntry.class)) {
                if (!entry.isDraft() && (latest == null || entry.getLocalDate().isAfter(latest))) {
                    latest = entry.getLocalDate();
                }
            }
            return latest;
        }, resultListener);
    }

    @Override
    public void getDayEntriesBetween(@NonNull LocalDate startDate, @NonNull LocalDate endDate, @NonNull ResultListener<List<DayEntry>> listener) {
        BackgroundTasks.executeAsync(new DateRangeItemsLoader(this, startDate, endDate), listener);
    }

    @Override
    public void getDayEntriesBetweenForSource(@NonNull LocalDate startDate, @NonNull LocalDate endDate, @NonNull OccurrenceWithinEntry source, @NonNull ResultListener<List<DayEntry>> listener) {
        BackgroundTasks.executeAsync(new DayEntriesBetweenForSourceLoader(this, startDate, endDate, source), listener);
    }

    @Override
    public void getDayEntryForSource(@NonNull OccurrenceWithinEntry source, @NonNull ResultListener<DayEntry> callback) {
        BackgroundTasks.executeAsync(new DayEntryForSourceLoader(this, source), callback);
    }

    /**
     * Drafts are left out before grouping, and an entry whose month was not requested is dropped.
     * A requested month with no entries still reaches groupDayEntriesByDate, with an empty list.
     */
    @Override
    public void getFastsByMonth(@NonNull Collection<YearMonth> entriesInRange, @NonNull ResultListener<Map<YearMonth, List<MultiDayEntry>>> callback) {
        BackgroundTasks.executeAsync(new Loader<Map<YearMonth, List<MultiDayEntry>>>() {
            @Override
            public Map<YearMonth, List<MultiDayEntry>> load() {
                // Every requested month gets a key, even when it has no entries. Each month's
                // entries are grouped by date.
                Map<YearMonth, List<DayEntry>> byMonth = new HashMap<>();
                for (YearMonth yearMonth : entriesInRange) {
                    byMonth.put(yearMonth, new ArrayList<>());
                }
                for (DayEntry entry : getAllOfType(DayEntry.class)) {
                    List<DayEntry> entries = byMonth.get(entry.getYearMonth());
                    if (entries != null && !entry.isDraft()) {
                        entries.add(entry);
                    }
                }

                // A second map is needed because the value type changes from plain day entries to
                // the grouped MultiDayEntry lists.
                Map<YearMonth, List<MultiDayEntry>> result = new HashMap<>();
                for (Map.Entry<YearMonth, List<DayEntry>> month : byMonth.entrySet()) {
                    result.put(month.getKey(), DayEntryUtils.groupDayEntriesByDate(month.getValue()));
                }
                return result;
            }
        }, callback);
    }

    /**
     * Candidates are compared by full date-time, so of two matching entries on the same later day
     * the earlier time wins, and an exact tie keeps the first one met. Drafts never match.
     */
    @Override
    public void getDayEntryByDate(@NonNull LocalDate date, @NonNull OccurrenceWithinEntry source, @NonNull ResultListener<DayEntry> callback) {
        BackgroundTasks.executeAsync(() -> {
            // The earliest entry dated after the given day (that day itself excluded) that holds
            // the occurrence; null when there is none.
            DayEntry found = null;
            for (DayEntry entry : getAllOfType(DayEntry.class)) {
                if (!entry.isDraft() && entry.getLocalDate().isAfter(date) && source.isOccurredWithinEntry(entry)
                        && (found == null || entry.getLocalDateTime().isBefore(found.getLocalDateTime()))) {
                    found = entry;
                }
            }
            return found;
        }, callback);
    }

    /**
     * Files weight entries the same way getDrinkEntries files drink entries. Each requested month
     * gets its own list, filled in one pass by the month of each entry's date, and entries outside
     * the requested months are dropped.
     */
    @Override
    public void getWeightEntries(@NonNull Collection<YearMonth> entriesInRange, @NonNull ResultListener<Map<YearMonth, List<WeightEntry>>> callback) {
        BackgroundTasks.executeAsync(new Loader<Map<YearMonth, List<WeightEntry>>>() {
            @Override
            public Map<YearMonth, List<WeightEntry>> load() {
                Map<YearMonth, List<WeightEntry>> result = new HashMap<>();
                for (YearMonth yearMonth : entriesInRange) {
                    result.put(yearMonth, new ArrayList<>());
                }

                for (WeightEntry entry : getAllOfType(WeightEntry.class)) {
                    List<WeightEntry> entries = result.get(YearMonth.from(entry.getDate()));
                    if (entries != null) {
                        entries.add(entry);
                    }
                }

                return result;
            }
        }, callback);
    }

    @Override
    public void getWeightEntriesInRange(@NonNull LocalDate startDate, @NonNull LocalDate endDate, @NonNull ResultListener<List<WeightEntry>> callback) {
        // The weight DAO's range query: both ends included, newest first, as the trend steps
        // compare the windows' first weights.
        BackgroundTasks.executeAsync(new DateRangeTask(this, startDate, endDate), callback);
    }

    /**
     * Returns the first entry, in the adapter's order, whose date equals the day, or null when
     * none does.
     */
    @Override
    public void getWeightEntryForDay(@NonNull LocalDate date, @NonNull ResultListener<WeightEntry> callback) {
        BackgroundTasks.executeAsync(() -> {
            for (WeightEntry entry : getAllOfType(WeightEntry.class)) {
                if (entry.getDate().equals(date)) {
                    return entry;
                }
            }
            return null;
        }, callback);
    }

    /**
     * A null bound lets latestWeightEntry consider every weight entry.
     */
    @Override
    public void getLatestWeightEntry(@NonNull ResultListener<WeightEntry> callback) {
        BackgroundTasks.executeAsync(() -> latestWeightEntry(null), callback);
    }

    /**
     * The bound is exclusive: an entry dated on date itself is skipped, so the result is the
     * newest entry from an earlier day.
     */
    @Override
    public void getWeightEntryOn(@NonNull LocalDate date, @NonNull ResultListener<WeightEntry> callback) {
        BackgroundTasks.executeAsync(() -> latestWeightEntry(date), callback);
    }

    /**
     * Both tests are strict, so an entry on date is skipped, and of two entries on the same later
     * day the first one met is kept.
     */
    @Override
    public void getWeightEntryByDate(@NonNull LocalDate date, @NonNull ResultListener<WeightEntry> callback) {
        BackgroundTasks.executeAsync(() -> {
            // The earliest weight entry dated after the given day.
            WeightEntry found = null;
            for (WeightEntry entry : getAllOfType(WeightEntry.class)) {
                if (entry.getDate().isAfter(date) && (found == null || entry.getDate().isBefore(found.getDate()))) {
                    found = entry;
                }
            }
            return found;
        }, callback);
    }

    /**
     * Reads straight from the number scale value DAO by the scale's id, bypassing the adapters.
     */
    @Override
    public void getNumberScaleAverage(@NonNull NumberScale numberScale, @NonNull ResultListener<Float> callback) {
        // The highest value ever logged for the scale, or null when it has none.
        BackgroundTasks.executeAsync(() -> database.entryNumberScaleValueDao().findWeight(numberScale.getId()), callback);
    }

    /**
     * Picks the weight entry with the earliest date; entries on that same day keep the first one
     * met. An empty store gives null.
     */
    @Override
    public void getLatestWeight(@NonNull ResultListener<WeightEntry> callback) {
        BackgroundTasks.executeAsync(() -> {
            WeightEntry first = null;
            for (WeightEntry entry : getAllOfType(WeightEntry.class)) {
                if (first == null || entry.getDate().isBefore(first.getDate())) {
                    first = entry;
                }
            }
            return first;
        }, callback);
    }

    /**
     * If more than one fast has no end, the first one in the adapter's order is returned.
     */
    @Override
    public void getOngoingFast(@NonNull ResultListener<Fast> callback) {
        BackgroundTasks.executeAsync(() -> {
            // A fast without an end is still running.
            for (Fast fast : getAllOfType(Fast.class)) {
                if (fast.getEndDateTime() == null) {
                    return fast;
                }
            }
            return null;
        }, callback);
    }

    /**
     * Only start times are compared, and the end time plays no part. Equal starts keep the first
     * fast met.
     */
    @Override
    public void getLatestFast(@NonNull ResultListener<Fast> callback) {
        BackgroundTasks.executeAsync(() -> {
            // The fast that started last: the running one, if any, else the one that ended last.
            Fast latest = null;
            for (Fast fast : getAllOfType(Fast.class)) {
                if (latest == null || fast.getStartDateTime().isAfter(latest.getStartDateTime())) {
                    latest = fast;
                }
            }
            return latest;
        }, callback);
    }

    /**
     * The newest drink entry by date and time. Equal times keep the first one met, and an empty
     * store yields null.
     */
    @Override
    public void getLastDrinkEntry(@NonNull ResultListener<DrinkEntry> callback) {
        BackgroundTasks.executeAsync(() -> {
            DrinkEntry latest = null;
            for (DrinkEntry entry : getAllOfType(DrinkEntry.class)) {
                if (latest == null || entry.getLocalDateTime().isAfter(latest.getLocalDateTime())) {
                    latest = entry;
                }
            }
            return latest;
        }, callback);
    }

    /**
     * The fast with the earliest start, or null when there are no fasts. Equal starts keep the
     * first one met.
     */
    @Override
    public void getFirstFast(@NonNull ResultListener<Fast> callback) {
        BackgroundTasks.executeAsync(() -> {
            Fast first = null;
            for (Fast fast : getAllOfType(Fast.class)) {
                if (first == null || fast.getStartDateTime().isBefore(first.getStartDateTime())) {
                    first = fast;
                }
            }
            return first;
        }, callback);
    }

    /**
     * Sorting a new list leaves the adapter's list untouched, and FastTimes.FAST_ORDER decides the
     * order.
     */
    @Override
    public void getAllFasts(@NonNull ResultListener<List<Fast>> callback) {
        BackgroundTasks.executeAsync(() -> {
            List<Fast> fasts = new ArrayList<>(getAllOfType(Fast.class));
            Collections.sort(fasts, FastTimes.FAST_ORDER);
            return fasts;
        }, callback);
    }

    @Override
    public void getFastsOnDate(@NonNull LocalDate date, @NonNull ResultListener<List<Fast>> callback) {
        BackgroundTasks.executeAsync(new DayEntryNamesSupplier(this, date), callback);
    }

    /**
     * Only the start date counts, so a fast that starts late on one day and ends the next is
     * listed under the first day only.
     */
    @Override
    public void getFastsByDate(@NonNull LocalDate date, @NonNull ResultListener<List<Fast>> callback) {
        BackgroundTasks.executeAsync(() -> {
            List<Fast> fasts = new ArrayList<>();
            for (Fast fast : getAllOfType(Fast.class)) {
                if (fast.getStartDateTime().toLocalDate().equals(date)) {
                    fasts.add(fast);
                }
            }
            Collections.sort(fasts, FastTimes.FAST_ORDER);
            return fasts;
        }, callback);
    }

    /**
     * Goals whose archived flag is false, found through goalsWhere.
     */
    @Override
    public void getActiveGoal(@NonNull ResultListener<List<Goal>> callback) {
        BackgroundTasks.executeAsync(() -> goalsWhere(false), callback);
    }

    @Override
    public void getAllGoals(@NonNull ResultListener<List<Goal>> callback) {
        BackgroundTasks.executeAsync(new com.google.gson.internal.PurchaseCalendarAndDialogCallbacks(12, this), callback);
    }

    /**
     * Scans every success week and calls equals on the goal's value, so getSuccessWeeksId must not
     * return null. The HashSet drops weeks that compare equal.
     */
    @Override
    public void getGoalTags(@NonNull Goal goal, @NonNull ResultListener<Set<GoalSuccessWeek>> callback) {
        BackgroundTasks.executeAsync(() -> {
            // A goal's success weeks are stored under its success-weeks id.
            Set<GoalSuccessWeek> weeks = new HashSet<>();
            for (GoalSuccessWeek week : getAllOfType(GoalSuccessWeek.class)) {
                if (goal.getSuccessWeeksId().equals(week.m_goalId)) {
                    weeks.add(week);
                }
            }
            return weeks;
        }, callback);
    }

    /**
     * Goals whose archived flag is true; goalsWhere makes the split.
     */
    @Override
    public void getCompletedGoals(@NonNull ResultListener<List<Goal>> callback) {
        BackgroundTasks.executeAsync(() -> goalsWhere(true), callback);
    }

    @Override
    public void getGoalsByTags(@NonNull Set<GoalLinked> tags, @NonNull ResultListener<Set<Goal>> callback) {
        BackgroundTasks.executeAsync(new GoalEntityCollector(this, tags), callback);
    }

    /**
     * Hands over every goal, unfiltered and in adapter order. loadCalendar below does the same.
     */
    @Override
    public void getTagUsageStats(@NonNull ResultListener<List<Goal>> resultListener) {
        BackgroundTasks.executeAsync(() -> getAllOfType(Goal.class), resultListener);
    }

    @Override
    public void getDayEntryForDate(@NonNull LocalDate date, @NonNull OccurrenceWithinEntry source, @NonNull ResultListener<DayEntry> callback) {
        BackgroundTasks.executeAsync(new EntryOccurrenceTask(this, date, source), callback);
    }

    /**
     * Looks the entity up through the adapter's getByUniqueId, while getEntityById below uses
     * getById. Both go through getAdapter, so an unregistered type reaches BaseCrud.DEFAULT.
     */
    @Override
    public <T extends HasId> void fetchEntityById(@NonNull Class<T> type, long id, @NonNull ResultListener<T> callback) {
        BackgroundTasks.executeAsync(() -> getAdapter(type).getByUniqueId(database, id), callback);
    }

    @Override
    public <T extends HasId> void getEntityById(@NonNull Class<T> type, long id, @NonNull ResultListener<T> callback) {
        BackgroundTasks.executeAsync(() -> getAdapter(type).getById(database, id), callback);
    }

    /**
     * The save action and the caller's operations are handed together to executeTasksSerially. The
     * list save and both deletes below follow the same pattern with their own action objects.
     */
    @Override
    public <T extends HasId> void saveEntityAsync(@NonNull T entity, @NonNull Refreshable... operations) {
        BackgroundTasks.executeTasksSerially(new CallbackAdapter(this, entity), operations);
    }

    @Override
    public <T extends HasId> void saveListAsync(@NonNull List<T> entities, @NonNull Refreshable... operations) {
        BackgroundTasks.executeTasksSerially(new BatchUpdateTask(this, entities), operations);
    }

    @Override
    public <T extends HasId> void deleteEntityAsync(@NonNull T entity, @NonNull Refreshable... operations) {
        BackgroundTasks.executeTasksSerially(new PremiumClickListener(this, entity), operations);
    }

    @Override
    public <T extends HasId> void deleteListAsync(@NonNull List<T> entities, @NonNull Refreshable... operations) {
        BackgroundTasks.executeTasksSerially(new TagGroupCallback(this, entities), operations);
    }

    /**
     * Clears every type registered in adaptersByType, including forms, tags, goals, drinks and
     * assets. HashMap key order is not fixed, so the order in which the types are cleared is not
     * fixed either.
     */
    @Override
    public void deleteAllAsync(@NonNull Refreshable... operations) {
        BackgroundTasks.executeTasksSerially(() -> {
            // Every registered entity type.
            for (Class type : adaptersByType.keySet()) {
                deleteAllOfType(type);
            }
        }, operations);
    }

    /**
     * Unlike deleteAllAsync, this leaves forms, tags, goals, drinks and assets in place.
     */
    @Override
    public void deleteAllData(@NonNull Refreshable... operations) {
        BackgroundTasks.executeTasksSerially(() -> {
            // The logged data only: entries, weights, water, fasts, drink entries, goal successes.
            deleteAllOfType(DayEntry.class);
            deleteAllOfType(WeightEntry.class);
            deleteAllOfType(WaterEntry.class);
            deleteAllOfType(Fast.class);
            deleteAllOfType(DrinkEntry.class);
            deleteAllOfType(GoalSuccessWeek.class);
        }, operations);
    }

    /**
     * If no stored entity has the item's id, nothing is saved. A null entity class is only logged.
     */
    @Override
    public void saveReferencedEntity(@NonNull EntityItem item, @NonNull Refreshable... operations) {
        BackgroundTasks.executeTasksSerially(new Action() {
            @Override
            public void execute() {
                // The item's entity class picks the adapter used to load the entity.
                // saveEntities then picks the adapter again, from the loaded object's own runtime
                // class.
                Class type = item.getEntityType().entityClass;
                if (type != null) {
                    long id = item.getId();
                    // Reload the stored entity and save it again
                    HasId entity = getAdapter(type).getByUniqueId(database, id);
                    if (entity != null) {
                        saveEntities(Collections.singletonList(entity));
                    }
                    // Returning here keeps the log line below for the null-class case only.
                    return;
                }
                com.google.gson.internal.ErrorLogger.log("Implementation class is null. Should not happen!");
            }
        }, operations);
    }

    @Override
    public void getAssets(@NonNull ResultListener<Set<FormEntity>> callback) {
        BackgroundTasks.executeAsync(new DataLoaderCallback(this), callback);
    }

    /**
     * Runs on the calling thread. Every asset created in the year is kept.
     */
    @Override
    public ArrayList getItemsForYear(int year) {
        ArrayList<Asset> assets = new ArrayList<>();
        for (Asset asset : getAllOfType(Asset.class)) {
            // Assets are picked by their own creation year and keep the adapter's order. Unlike
            // getDrinkEntriesForYear, this does not go through day entries.
            if (asset.getCreatedAt().getYear() == year) {
                assets.add(asset);
            }
        }
        return assets;
    }

    /**
     * The goals that are archived (true) or not archived (false).
     */
    public List<Goal> goalsWhere(boolean archived) {
        List<Goal> goals = new ArrayList<>();
        for (Goal goal : getAllOfType(Goal.class)) {
            if (goal.isArchived() == archived) {
                goals.add(goal);
            }
        }
        return goals;
    }

    /**
     * The weight entry with the latest date, only among those before the given date when one is
     * given.
     */
    public WeightEntry latestWeightEntry(LocalDate before) {
        WeightEntry latest = null;
        for (WeightEntry entry : getAllOfType(WeightEntry.class)) {
            // Example: with entries on days 3, 5 and 7 and before set to day 7, the day-7 entry
            // fails the strict isBefore test and day 5 beats day 3. With before null, day 7 wins.
            // Equal dates keep the first entry met.
            if ((before == null || entry.getDate().isBefore(before)) && (latest == null || entry.getDate().isAfter(latest.getDate()))) {
                latest = entry;
            }
        }
        return latest;
    }

    // CRUD methods

    @NonNull
    public <T extends HasId> List<T> getAllOfType(@NonNull Class<T> type) {
        // The adapter's list is passed on as is; callers that sort it, such as getAllFasts, copy
        // it first.
        return getAdapter(type).getAll(database);
    }

    /**
     * The cast is unchecked and holds because the constructor pairs each class with an adapter for
     * that class. A missing class is reported through ErrorReporter and answered with
     * BaseCrud.DEFAULT, so callers never get null and nothing is thrown here.
     */
    @NonNull
    public <T extends HasId> BaseCrud<T> getAdapter(@NonNull Class<T> type) {
        BaseCrud<T> baseCrud = (BaseCrud<T>) adaptersByType.get(type);
        if (baseCrud == null) {
            ErrorReporter.report(new RuntimeException(type.getSimpleName() + " - Db CRUD adapter is not registered!"));
            baseCrud = BaseCrud.DEFAULT;
        }

        return baseCrud;
    }

    /**
     * Returns early on an empty list, where get(0) would throw. The adapter comes from the first
     * element's runtime class and receives the whole list, so the list must hold a single type;
     * deleteEntities splits mixed lists before they reach deleteEntityList.
     */
    public <T extends HasId> void saveEntities(@NonNull List<T> entities) {
        if (entities.isEmpty()) {
            return;
        }

        //noinspection unchecked
        getAdapter((Class<T>) entities.get(0).getClass()).save(database, entities);
    }

    /**
     * Uses the same empty check and first-element dispatch as saveEntities, but calls the
     * adapter's insertReturningIds and does nothing with any result.
     */
    public <T extends HasId> void updateEntities(@NonNull List<T> entities) {
        if (entities.isEmpty()) {
            return;
        }

        //noinspection unchecked
        getAdapter((Class<T>) entities.get(0).getClass()).insertReturningIds(database, entities);
    }

    /**
     * Uses the same empty check and first-element dispatch, handing the list to the adapter's
     * replaceAll.
     */
    public <T extends HasId> void deleteEntityList(@NonNull List<T> entities) {
        if (entities.isEmpty()) {
            return;
        }

        //noinspection unchecked
        getAdapter((Class<T>) entities.get(0).getClass()).replaceAll(database, entities);
    }

    /**
     * Both delete-all actions clear types through this, one adapter call per type.
     */
    public <T extends HasId> void deleteAllOfType(Class<T> type) {
        getAdapter(type).deleteAll(database);
    }

    @Override
    public <T extends HasId> void getAllEntities(@NonNull Class<T> type, @NonNull ResultListener<List<T>> callback) {
        BackgroundTasks.executeAsync(() -> getAllOfType(type), callback);
    }

    /**
     * The raw list is copied into a HashSet so each entry's date is checked in constant time, and
     * elements that are not LocalDate values never match. Drafts are skipped, and sorting by full
     * date-time keeps the entries of one day in time order.
     */
    @Override
    public void getEntities(@NonNull ArrayList ids, @NonNull ResultListener callback) {
        BackgroundTasks.executeAsync(() -> {
            // The ids are dates: the entries of those days, in date order.
            HashSet dates = new HashSet(ids);
            List<DayEntry> entries = new ArrayList<>();
            for (DayEntry entry : getAllOfType(DayEntry.class)) {
                if (!entry.isDraft() && dates.contains(entry.getLocalDate())) {
                    entries.add(entry);
                }
            }
            entries.sort(Comparator.comparing(DayEntry::getLocalDateTime));
            return entries;
        }, callback);
    }

    /**
     * Runs on the calling thread. Each sublist from UtilsHelper.groupByClass goes to
     * deleteEntityList, which picks the adapter from that sublist's first element.
     */
    @Override
    public <T extends HasId> void deleteEntities(List<T> moodEntities) {
        // For each type a different call
        for (List<T> typedList : UtilsHelper.groupByClass(moodEntities)) {
            deleteEntityList(typedList);
        }
    }

    @Override
    public void setFavorite(long entryId, boolean isFavorite, @NonNull Refreshable... afterAction) {
        BackgroundTasks.executeTasksSerially(new FavoriteToggleTask(this, entryId, isFavorite), afterAction);
    }

    @Override
    public void updateEntryTime(long entryId, long assetId, @NonNull ResultListener<Boolean> afterAction) {
        BackgroundTasks.executeAsync(new DeleteEntryTask(this, entryId, assetId), afterAction);
    }

    @Override
    public void loadCalendar(@NonNull ResultListener<List<Goal>> callback) {
        BackgroundTasks.executeAsync(() -> getAllOfType(Goal.class), callback);
    }

    @Override
    public void toggleReminders(boolean isPremium, @NonNull ResultListener<LocalDate> result) {
        BackgroundTasks.executeAsync(new LatestDateSupplier(this, isPremium), result);
    }

    @Override
    public void getLatestDayEntry(@NonNull ResultListener<DayEntry> callback) {
        BackgroundTasks.executeAsync(new ActivityCallbacks(7, this), callback);
    }

    @Override
    public void deleteGoal(@NonNull Goal goal, @NonNull Refreshable... callback) {
        BackgroundTasks.executeTasksSerially(new GoalCardListener(this, goal), callback);
    }

    @Override
    public void setAssetMetadata(@NonNull MediaType mediaType, @NonNull String checksum, @NonNull ResultListener<Asset> callback) {
        BackgroundTasks.executeAsync(new StringValueProvider(this, mediaType, checksum), callback);
    }

    /**
     * The break stops at the first matching asset, so an entry with several assets of the type is
     * added once. Types are compared with ==, drafts are included, and entries keep the adapter's
     * order.
     */
    @Override
    public void importAsset(@NonNull MediaType mediaType, @NonNull ResultListener<List<DayEntry>> callback) {
        BackgroundTasks.executeAsync(() -> {
            // Entries with at least one asset of the type.
            List<DayEntry> entries = new ArrayList<>();
            for (DayEntry entry : getAllOfType(DayEntry.class)) {
                for (Asset asset : entry.getAssets()) {
                    if (asset.getType() == mediaType) {
                        entries.add(entry);
                        break;
                    }
                }
            }
            return entries;
        }, callback);
    }
}
