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
import java.util.HashMap;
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
import app.callbacks2.EntryCountTask;
import app.callbacks2.NumberScaleStatusTask;
import app.compat.ControllerCallback;
import app.crashlytics.CallbackDispatcher;
import app.crashlytics.NativeSessionTask;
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
import app.data.store.DrinkEntryBuilder;
import app.data.store.EntryDao;
import app.data.store.EntryDao2;
import app.data.store.WeightEntryDao;
import app.data.store.WeightEntryRecord;
import app.goals.GoalLinked;
import app.goals.GoalSuccessWeek;
import app.goals2.ActionHandler;
import app.listeners.ActionCallback;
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
import app.loaders.CalendarLoadTask;
import app.navigation.CallbackAdapter;
import app.persistence.SingleEntityTask;
import app.stats.EntryRoutingCallback;
import app.stats.ListResultCallback2;
import app.core2.SortedResultCallback;
import app.store.EatingPaceItem;
import app.store.EntityItem;
import app.store.EntityReference;
import app.sync.MediaType;
import app.tasks.DataLoaderCallback;
import app.ui.GoalCardListener;
import app.ui.MultiCallback;
import app.ui.binding.UtilsHelper;
import app.ui3.DateCallbacks;
import app.ui3.ListLoader;
import app.ui4.DateRangeTask;
import app.ui4.EntryLoadTask;
import app.util2.BackgroundTasks;
import app.util2.DayEntryUtils;
import app.util2.FormUtils;
import backup.BackupResultHandler;
import statscards.PremiumClickListener;
import app.stats.DrinkEntriesCallback;
import app.stats.WeightGoalCallback2;
import app.callbacks2.DarkModeUtils;

/**
 * An implementation of {@link NotesSectionBinding} that saves and loads the data using the app's own database.
 */
public class AppDatabaseAccess implements NotesSectionBinding {
    /**
     * Built once in the constructor with the full migration chain. Every read and write below goes
     * through this instance.
     */
    public final Database database;

    /**
     * Keyed by exact runtime class. getAdapter does a plain map lookup, so a subclass of a
     * registered type finds no adapter and gets BaseCrud.DEFAULT. Every entity type saved or
     * loaded here needs its own entry.
     */
    public final HashMap<Class<?>, BaseCrud<HasId>> adaptersByType = new HashMap<>();

    /**
     * Opens the database with its migrations, then registers one CRUD adapter per entity type. The
     * adapter map is filled only here.
     */
    public AppDatabaseAccess(Context context) {
        // Init the database
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context, Database.class, "food_tracker_db");
        // The migrations form an unbroken chain of version steps, 1→2 up to 10→11, each starting
        // where the previous one ended. A new step goes after the last one and starts at 11.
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
        database = (Database) databaseBuilder.build();

        // Register CRUD adapters per entity type
        LegacyEntityCache waterEntityCache = new LegacyEntityCache();
        adaptersByType.put(WaterEntry.class, (BaseCrud) waterEntityCache);

        TextScaleWithValuesCache textScaleWithValuesCache = new TextScaleWithValuesCache();
        // The text scale adapter gets its own TextScaleValueCache. It is a separate instance from
        // the one registered for TextScaleValue below.
        textScaleWithValuesCache.valueCache = new TextScaleValueCache();
        adaptersByType.put(TextScaleWithValues.class, (BaseCrud) textScaleWithValuesCache);

        adaptersByType.put(TextScaleValue.class, (BaseCrud) new TextScaleValueCache());
        adaptersByType.put(TextField.class, (BaseCrud) new TextFieldCache());

        TagGroupCache tagGroupCache = new TagGroupCache();
        // Likewise, the tag group adapter gets its own TagCrud, separate from the one registered
        // for Tag.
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
        adaptersByType.put(GoalSuccessWeek.class, (BaseCrud) new ChecklistItemCrud());
        adaptersByType.put(Fast.class, (BaseCrud) new FastCrud());
        adaptersByType.put(Drink.class, (BaseCrud) new DrinkCrud());
        adaptersByType.put(DrinkEntry.class, (BaseCrud) new DrinkEntryCrud());
    }

    /**
     * Reads go through executeAsync and hand their result to the callback. The task objects passed
     * in take this instance to reach the database and the adapters.
     */
    @Override
    public void getTagGroupsOrdered(@NonNull ResultListener<WaterEntry> callback) {
        BackgroundTasks.executeAsync(new MultiCallback(this), callback);
    }

    @Override
    public void getAllTags(@NonNull ResultListener<List<FormEntity>> callback) {
        BackgroundTasks.executeAsync(new Loader<List<FormEntity>>() {
            @Override
            public List load() {
                // Gathers all four form kinds into one list ordered by FormOrderComparator.
                // Collections.sort is stable, so forms that compare equal keep this add order:
                // text scales, text fields, tag groups, number scales.
                List<FormEntity> savedForms = new ArrayList<>();

                savedForms.addAll(getAdapter(TextScaleWithValues.class).getAll2(database));
                savedForms.addAll(getAdapter(TextField.class).getAll2(database));
                savedForms.addAll(getAdapter(TagGroupWithTags.class).getAll2(database));
                savedForms.addAll(getAdapter(NumberScale.class).getAll2(database));

                Collections.sort(savedForms, FormUtils.FormOrderComparator);
                return savedForms;
            }
        }, callback);
    }

    @Override
    public void loadAppSettings(@NonNull SyncedAssetsCallback resultListener) {
        BackgroundTasks.executeAsync(new ControllerCallback(9, this), resultListener);
    }

    @Override
    public void loadEntryMeta(@NonNull ExportedBackupData exportedBackupData, @NonNull BackupDataApplier backupDataApplier) {
        BackgroundTasks.executeAsync(new DatabaseTaskHandler(this, exportedBackupData), new TaggedCallback(1, backupDataApplier));
    }

    @Override
    public <T extends HasId> void countEntities(@NonNull Class<T> moodEntityClass, @NonNull ResultListener<Integer> callback) {
        BackgroundTasks.executeAsync(new EntryCountTask(this, moodEntityClass), callback);
    }

    @Override
    public void getCurrentGoal(@NonNull BackupResultHandler callback) {
        BackgroundTasks.executeAsync(new MultiCallbackHandler(8, this), callback);
    }

    @Override
    public void getAllDrinkEntries(@NonNull DrinkEntriesCallback callback) {
        BackgroundTasks.executeAsync(new CallbackDispatcher(12, this), callback);
    }

    @Override
    public void getDrinkEntriesForDate(@NonNull LocalDate date, @NonNull ResultListener<List<DrinkEntry>> listener) {
        BackgroundTasks.executeAsync(new DrinkEntriesLoader(this, date), listener);
    }

    @Override
    public void getDrinkEntriesInRange(@NonNull LocalDate startDate, @NonNull LocalDate endDate, @NonNull ResultListener<List<DrinkEntry>> resultListener) {
        BackgroundTasks.executeAsync(new DrinkEntriesLoader2(this, startDate, endDate), resultListener);
    }

    @Override
    public void getDrinkEntries(@NonNull Collection<YearMonth> entriesInRange, @NonNull ResultListener<Map<YearMonth, List<DrinkEntry>>> callback) {
        BackgroundTasks.executeAsync(new Loader<Map>() {
            @Override
            public Map load() {
                // Every requested month gets a key, with an empty list when nothing is stored. A
                // month listed twice is queried twice, and the second list replaces the first. The
                // month is passed as 1 to 12, so March goes in as 3.
                Map<YearMonth, List<DrinkEntry>> result = new HashMap<>();

                EntryDao2 dao = database.drinkEntryDao();
                for(YearMonth yearMonth : entriesInRange) {
                    Collection<DrinkEntryBuilder> baseEntries = dao.findInRange(yearMonth.getYear(), yearMonth.getMonthValue());
                    List<DrinkEntry> entries = new ArrayList<>();

                    // A null result from the DAO counts as no entries for that month.
                    if (baseEntries != null) {
                        for (DrinkEntryBuilder baseEntry : baseEntries) {
                            DrinkEntry entry = baseEntry.build();
                            // Builders that yield null are dropped, not added to the list.
                            if(entry != null) {
                                entries.add(entry);
                            }
                        }
                    }

                    result.put(yearMonth, entries);
                }

                return result;
            }
        }, callback);
    }

    @NonNull
    @Override
    public ArrayList getDrinkEntriesForYear(int year) {
        // Runs on the calling thread, unlike the async loaders. Asset rows for the year are
        // converted one by one, and a null DAO result gives an empty list.
        Collection<AssetRow> records = database.assetDao().getEntriesForYear(year);
        ArrayList<Asset> assets = new ArrayList<>();

        if(records != null) {
            for (AssetRow record : records) {
                assets.add(record.toAsset());

            }
        }

        return assets;
    }

    @NonNull
    @Override
    public ArrayList getAllDrinks() {
        // Also runs on the calling thread. It returns every asset row converted, or an empty list
        // when the DAO returns null.
        Collection<AssetRow> records = database.assetDao().getAll();
        ArrayList<Asset> assets = new ArrayList<>();

        if(records != null) {
            for (AssetRow record : records) {
                assets.add(record.toAsset());

            }
        }

        return assets;
    }

    @Override
    public void getDatesWithEntries(boolean isAsc, @NonNull ResultListener<LocalDate> resultListener) {
        BackgroundTasks.executeAsync(new DateRangeSupplier(this, isAsc), resultListener);
    }

    @Override
    public void getAllDayEntries(@NonNull ResultListener<List<DayEntry>> callback) {
        BackgroundTasks.executeAsync(new OnboardingCallback(this), callback);
    }

    @Override
    public void getDayEntriesCount(@NonNull WaterDrinkCallback callback) {
        BackgroundTasks.executeAsync(new CallbackAdapter(7, this), callback);
    }

    @Override
    public void getEntriesByTag(@NonNull String tagId, @NonNull ResultListener<List<DayEntry>> callback) {
        BackgroundTasks.executeAsync(new DarkModeUtils(this, tagId), callback);
    }

    @Override
    public void getEntriesCount(@NonNull ListResultCallback2 callback) {
        BackgroundTasks.executeAsync(new app.callbacks2.CallbackAdapter(7, this), callback);
    }

    @Override
    public void getFirstEntryDate(@NonNull ResultListener<LocalDate> resultListener) {
        BackgroundTasks.executeAsync(new MultiCallbackAdapter(10, this), resultListener);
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

    @Override
    public void getFastsByMonth(@NonNull Collection<YearMonth> entriesInRange, @NonNull ResultListener<Map<YearMonth, List<MultiDayEntry>>> callback) {
        BackgroundTasks.executeAsync(new Loader<Map>() {
            @Override
            public Map load() {
                // Every requested month gets a key, even when it has no rows. Each month's rows
                // are mapped through EatingPaceItem and then grouped by date.
                Map<YearMonth, List<MultiDayEntry>> result = new HashMap<>();

                EntryDao dao = database.entryDao();
                for(YearMonth yearMonth : entriesInRange) {
                    result.put(yearMonth, DayEntryUtils.groupDayEntriesByDate(UtilsHelper.mapNotNull(dao.findByMonth(yearMonth.getYear(), yearMonth.getMonthValue()), new EatingPaceItem())));
                }

                return result;
            }
        }, callback);
    }

    @Override
    public void getDayEntryByDate(@NonNull LocalDate date, @NonNull OccurrenceWithinEntry source, @NonNull ResultListener<DayEntry> callback) {
        BackgroundTasks.executeAsync(new DraftValueProvider(this, date, source), callback);
    }

    @Override
    public void getWeightEntries(@NonNull Collection<YearMonth> entriesInRange, @NonNull ResultListener<Map<YearMonth, List<WeightEntry>>> callback) {
        BackgroundTasks.executeAsync(new Loader<Map>() {
            @Override
            public Map load() {
                // Every requested month gets a key, with an empty list when nothing is stored.
                Map<YearMonth, List<WeightEntry>> result = new HashMap<>();

                WeightEntryDao dao = database.weightEntryDao();
                for(YearMonth yearMonth : entriesInRange) {
                    Collection<WeightEntryRecord> baseEntries = dao.getByMonth(yearMonth.getYear(), yearMonth.getMonthValue());
                    List<WeightEntry> entries = new ArrayList<>();

                    if (baseEntries != null) {
                        for (WeightEntryRecord baseEntry : baseEntries) {
                            // Unlike the drink entry loader, converted results are not checked for
                            // null. Every record returned for the month is kept.
                            WeightEntry entry = baseEntry.toWeightEntry();
                            entries.add(entry);
                        }
                    }

                    result.put(yearMonth, entries);
                }

                return result;
            }
        }, callback);
    }

    @Override
    public void getWeightEntriesInRange(@NonNull LocalDate startDate, @NonNull LocalDate endDate, @NonNull ResultListener<List<WeightEntry>> callback) {
        BackgroundTasks.executeAsync(new DateRangeTask(this, startDate, endDate), callback);
    }

    @Override
    public void getWeightEntryForDay(@NonNull LocalDate date, @NonNull ResultListener<WeightEntry> callback) {
        BackgroundTasks.executeAsync(new ScaleValueTask(1, this, date), callback);
    }

    @Override
    public void getLatestWeightEntry(@NonNull ResultListener<WeightEntry> callback) {
        BackgroundTasks.executeAsync(new SettingsCallbacks(this), callback);
    }

    @Override
    public void getWeightEntryOn(@NonNull LocalDate date, @NonNull ResultListener<WeightEntry> callback) {
        BackgroundTasks.executeAsync(new DateCallbacks(this, date), callback);
    }

    @Override
    public void getWeightEntryByDate(@NonNull LocalDate date, @NonNull ResultListener<WeightEntry> callback) {
        BackgroundTasks.executeAsync(new MultiCallback2(this, date), callback);
    }

    @Override
    public void getNumberScaleAverage(@NonNull NumberScale numberScale, @NonNull ResultListener<Float> callback) {
        BackgroundTasks.executeAsync(new NumberScaleStatusTask(this, numberScale), callback);
    }

    @Override
    public void getLatestWeight(@NonNull ResultListener<WeightEntry> callback) {
        BackgroundTasks.executeAsync(new MultiActionListener3(5, this), callback);
    }

    @Override
    public void getOngoingFast(@NonNull ResultListener<Fast> callback) {
        BackgroundTasks.executeAsync(new com.google.gson.internal.k_2(8, this), callback);
    }

    @Override
    public void getLatestFast(@NonNull ResultListener<Fast> callback) {
        BackgroundTasks.executeAsync(new JournalEntryDelegate(this), callback);
    }

    @Override
    public void getLatestDrinkEntry(@NonNull ResultListener<DrinkEntry> callback) {
        BackgroundTasks.executeAsync(new ReminderCallbacks(this), callback);
    }

    @Override
    public void getFirstFast(@NonNull ResultListener<Fast> callback) {
        BackgroundTasks.executeAsync(new FastGoalCallback(7, this), callback);
    }

    @Override
    public void getAllFasts(@NonNull ResultListener<List<Fast>> callback) {
        BackgroundTasks.executeAsync(new ActionCallbacks(9, this), callback);
    }

    @Override
    public void getFastsOnDate(@NonNull LocalDate date, @NonNull ResultListener<List<Fast>> callback) {
        BackgroundTasks.executeAsync(new DayEntryNamesSupplier(this, date), callback);
    }

    @Override
    public void getFastsByDate(@NonNull LocalDate date, @NonNull ResultListener<List<Fast>> callback) {
        BackgroundTasks.executeAsync(new EntryLoadTask(this, date), callback);
    }

    @Override
    public void getActiveGoal(@NonNull ResultListener<Goal> callback) {
        BackgroundTasks.executeAsync(new ActionHandler(10, this), callback);
    }

    @Override
    public void getAllGoals(@NonNull ResultListener<Goal> callback) {
        BackgroundTasks.executeAsync(new com.google.gson.internal.l_2(12, this), callback);
    }

    @Override
    public void getGoalTags(@NonNull Goal goal, @NonNull ResultListener<Set<GoalSuccessWeek>> callback) {
        BackgroundTasks.executeAsync(new ActionCallback(this, goal), callback);
    }

    @Override
    public void getCompletedGoals(@NonNull ResultListener<Goal> callback) {
        BackgroundTasks.executeAsync(new com.google.gson.internal.g_2(9, this), callback);
    }

    @Override
    public void getGoalsByTags(@NonNull Set<GoalLinked> tags, @NonNull ResultListener<Set<Goal>> callback) {
        BackgroundTasks.executeAsync(new GoalEntityCollector(this, tags), callback);
    }

    @Override
    public void getTagUsageStats(@NonNull TagUsageCallback resultListener) {
        BackgroundTasks.executeAsync(new MultiActionHandler(12, this), resultListener);
    }

    @Override
    public void getDayEntryForDate(@NonNull LocalDate date, @NonNull OccurrenceWithinEntry source, @NonNull ResultListener<DayEntry> callback) {
        BackgroundTasks.executeAsync(new EntryOccurrenceTask(this, date, source), callback);
    }

    @Override
    public <T extends HasId> void fetchEntityById(@NonNull Class<T> type, long id, @NonNull ResultListener<T> callback) {
        BackgroundTasks.executeAsync(new NativeSessionTask(this, type, id), callback);
    }

    @Override
    public <T extends HasId> void getEntityById(@NonNull Class<T> type, long id, @NonNull ResultListener<T> callback) {
        BackgroundTasks.executeAsync(new EntityByIdLoader(this, type, id), callback);
    }

    /**
     * Writes go through executeTasksSerially together with the caller's follow-up operations, not
     * through executeAsync.
     */
    @Override
    public <T extends HasId> void saveEntityAsync(@NonNull T entity, @NonNull Refreshable... operations) {
        BackgroundTasks.executeTasksSerially(new PremiumClickListener(this, entity), operations);
    }

    @Override
    public <T extends HasId> void saveListAsync(@NonNull List<T> entities, @NonNull Refreshable... operations) {
        BackgroundTasks.executeTasksSerially(new BatchUpdateTask(this, entities), operations);
    }

    @Override
    public <T extends HasId> void deleteEntityAsync(@NonNull T entity, @NonNull Refreshable... operations) {
        BackgroundTasks.executeTasksSerially(new SingleEntityTask(this, entity), operations);
    }

    @Override
    public <T extends HasId> void deleteListAsync(@NonNull List<T> entities, @NonNull Refreshable... operations) {
        BackgroundTasks.executeTasksSerially(new TagGroupCallback(this, entities), operations);
    }

    @Override
    public void deleteAllAsync(@NonNull Refreshable... operations) {
        BackgroundTasks.executeTasksSerially(new MultiActionCallback2(8, this), operations);
    }

    @Override
    public void deleteAllData(@NonNull Refreshable... operations) {
        BackgroundTasks.executeTasksSerially(new app.ui.MultiActionHandler(11, this), operations);
    }

    @Override
    public void saveReferencedEntity(@NonNull EntityItem item, @NonNull Refreshable... operations) {
        BackgroundTasks.executeTasksSerially(new Action() {
            @Override
            public void execute() {
                // The reference's implementation class picks the adapter used to load the entity.
                // saveEntities then picks the adapter again, from the loaded object's own runtime
                // class.
                EntityReference reference = item.reference;
                Class type = reference.getEntityType().implementationClass;
                if (type != null) {
                    long id = reference.getId();
                    // Reload the stored entity and save it again
                    HasId entity = getAdapter(type).getByUniqueId(database, id);
                    // An id with no stored entity saves nothing.
                    if (entity != null) {
                        saveEntities(Collections.singletonList(entity));
                    }
                    // Returning here means the line below runs only when the implementation class
                    // is null.
                    return;
                }
                com.google.gson.internal.ErrorLogger.log("Implementation class is null. Should not happen!");
            }
        }, operations);
    }

    @Override
    public void getAssets(@NonNull WeightGoalCallback2 callback) {
        BackgroundTasks.executeAsync(new DataLoaderCallback(this), callback);
    }

    /**
     * Runs on the calling thread. Every asset row for the year is kept, and a null DAO result
     * gives an empty list.
     */
    @Override
    public ArrayList getItemsForYear(int year) {
        Collection<AssetRow> records = database.assetDao().getItemsForYear(year);
        ArrayList<Asset> assets = new ArrayList<>();

        if(records != null) {
            for (AssetRow record : records) {
                Asset asset = record.toAsset();
                assets.add(asset);
            }
        }

        return assets;
    }

    // CRUD methods

    @NonNull
    public <T extends HasId> List<T> getAllOfType(@NonNull Class<T> type) {
        // Runs on the calling thread. getAllEntities is the variant wrapped in executeAsync.
        return getAdapter(type).getAll2(database);
    }

    @NonNull
    public <T extends HasId> BaseCrud<T> getAdapter(@NonNull Class<T> type) {
        // Unchecked cast. It relies on every adapter having been registered under its own entity
        // class. A missing type is reported as an exception and replaced by BaseCrud.DEFAULT; it
        // does not throw.
        BaseCrud<T> baseCrud = (BaseCrud<T>) adaptersByType.get(type);
        if (baseCrud == null) {
            ErrorReporter.report(new RuntimeException(type.getSimpleName() + " - Db CRUD adapter is not registered!"));
            baseCrud = BaseCrud.DEFAULT;
        }

        return baseCrud;
    }

    /**
     * An empty list does nothing. The adapter is chosen from the first element's class only, so
     * every element must share that runtime class. A mixed list would send all items to the first
     * type's adapter.
     */
    public <T extends HasId> void saveEntities(@NonNull List<T> entities) {
        if (entities.isEmpty()) {
            return;
        }

        //noinspection unchecked
        getAdapter((Class<T>) entities.get(0).getClass()).replaceAll(database, entities);
    }

    /**
     * Same rules as saveEntities. An empty list does nothing, and the list must hold a single
     * runtime class.
     */
    public <T extends HasId> void updateEntities(@NonNull List<T> entities) {
        if (entities.isEmpty()) {
            return;
        }

        //noinspection unchecked
        getAdapter((Class<T>) entities.get(0).getClass()).insertReturningIds(database, entities);
    }

    /**
     * Same single-class rule. deleteEntities calls this once per class group.
     */
    public <T extends HasId> void deleteEntityList(@NonNull List<T> entities) {
        if (entities.isEmpty()) {
            return;
        }

        //noinspection unchecked
        getAdapter((Class<T>) entities.get(0).getClass()).save(database, entities);
    }

    /**
     * An unregistered type is reported as an exception and falls back to BaseCrud.DEFAULT.
     */
    public <T extends HasId> void deleteAllOfType(Class<T> type) {
        getAdapter(type).deleteAll(database);
    }

    @Override
    public <T extends HasId> void getAllEntities(@NonNull Class<T> type, @NonNull ResultListener<List<T>> callback) {
        BackgroundTasks.executeAsync(() -> getAllOfType(type), callback);
    }

    @Override
    public void getEntities(@NonNull ArrayList ids, @NonNull ResultListener callback) {
        BackgroundTasks.executeAsync(new ListLoader(1, this, ids), callback);
    }

    @Override
    public <T extends HasId> void deleteEntities(List<T> moodEntities) {
        // For each type a different call
        for (List<T> typedList : UtilsHelper.groupByClass(moodEntities)) {
            // Each group holds one runtime class. deleteEntityList needs that because it picks the
            // adapter from the first element.
            deleteEntityList(typedList);
        }
    }

    @Override
    public void setFavorite(long entryId, boolean isFavorite, @NonNull Refreshable... afterAction) {
        BackgroundTasks.executeTasksSerially(new FavoriteToggleTask(this, entryId, isFavorite), afterAction);
    }

    @Override
    public void updateEntryTime(long entryId, long timestamp, @NonNull EntryRoutingCallback afterAction) {
        // DeleteEntryTask takes the timestamp before the entry id, the reverse of this method's
        // parameter order.
        BackgroundTasks.executeAsync(new DeleteEntryTask(this, timestamp, entryId), afterAction);
    }

    @Override
    public void loadCalendar(@NonNull SortedResultCallback callback) {
        BackgroundTasks.executeAsync(new CalendarLoadTask(this), callback);
    }

    @Override
    public void toggleReminders(boolean isPremium, @NonNull DateRangeCallback result) {
        BackgroundTasks.executeAsync(new LatestDateSupplier(this, isPremium), result);
    }

    @Override
    public void exportBackup(@NonNull BackupExportCallback callback) {
        BackgroundTasks.executeAsync(new ActivityCallbacks(7, this), callback);
    }

    @Override
    public void deleteGoal(@NonNull Goal goal, @NonNull EventMetadataLoader callback) {
        BackgroundTasks.executeTasksSerially(new GoalCardListener(this, goal), callback);
    }

    @Override
    public void setAssetMetadata(@NonNull MediaType mediaType, @NonNull String checksum, @NonNull AssetUploadHandler callback) {
        BackgroundTasks.executeAsync(new StringValueProvider(this, mediaType, checksum), callback);
    }

    @Override
    public void importAsset(@NonNull MediaType mediaType, @NonNull DayEntriesByDateGrouper callback) {
        BackgroundTasks.executeAsync(new CameraSurfaceCallback(this, mediaType), callback);
    }
}
