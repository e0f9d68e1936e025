package app.core2;

import android.content.Context;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.backup.ExportedBackupData;
import app.backup2.BackupDataApplier;
import app.backup2.BackupExportCallback;
import app.base.BaseController;
import app.base.Presenter;
import app.callbacks2.CallbackAdapter;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.di2.Pair2;
import app.goals.GoalLinked;
import app.goals.GoalSuccessWeek;
import app.goals2.GoalBadge;
import app.listeners.ActivityCallbacks;
import app.listeners.CaloriesOrWeightCallback;
import app.listeners.DebugListCallback;
import app.listeners.DebugPickerCallback;
import app.listeners.FormActionCallback;
import app.listeners.FormTagGroupCallback;
import app.listeners.GoalEntityCollector;
import app.listeners.GoalSettingsCallbacks2;
import app.listeners.ItemSelectionListener2;
import app.listeners.MultiCallback;
import app.listeners.MultiEventListener;
import app.listeners.PhotoCallbacks;
import app.photo2.PhotoFormStore;
import app.query.Fetcher;
import app.query.Query;
import app.query.QueryCache;
import app.query.QueryState;
import app.stats.ListResultCallback2;
import app.stats.WeightGoalCallback2;
import app.store.DrinkType;
import app.store.MoodItemType;
import app.sync.MediaType;
import app.ui.ObjectCallback;
import app.ui3.DateCallbacks;
import app.ui3.GoalToggleListener;
import app.ui3.ScaleBarListener;
import app.util2.BackgroundTasks;
import app.util2.FormUtils;
import app.util2.ThemeColors;
import app.welratro.AssetRemovalHandler;
import app.welratro.AssetUploadHandler;
import app.welratro.SyncedAssetsCallback;
import backup.BackupResultHandler;
import form.FormGroup;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.Fast;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.PhotoFormEntity;
import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.data.entities.goals.Goal;

/**
 * The data module: DataRequests on top of the repository. Reads go through a query cache, so
 * screens that ask for the same data at once share one load and later asks are answered from
 * memory. Every write clears the cache and then tells the observers and the caller's callbacks,
 * so the next read sees the change.
 */
public class AppComponent extends BaseController implements DataRequests {
    /**
     * Read by the helper tasks before they call back into this module.
     */
    public static final int DEFAULT_INDEX = 0;

    public final Context context;

    public final DataRepository repository;

    /**
     * Results of the reads since the last write, keyed by request name and arguments.
     */
    public final QueryCache queryCache;

    /**
     * The day entries created while the app runs, oldest first.
     */
    public final ArrayList<DayEntry> addedEntries = new ArrayList<>();

    public AppComponent(Context context, DataRepository repository) {
        this.context = context;
        this.repository = repository;
        QueryCache cache = new QueryCache();
        cache.store = new QueryState();
        cache.store.entries = new HashMap<>();
        cache.pending = new HashMap<>();
        this.queryCache = cache;
    }

    /**
     * The data module sits at the bottom: it observes no other module.
     */
    @Override
    public List<Presenter> getDependencies() {
        return Collections.emptyList();
    }

    /**
     * Data changed: the cached results are dropped first, so observers that reload get the new
     * data.
     */
    @Override
    public long notifyObservers() {
        clearCaches();
        AppPreferences.write(AppPreferences.lastDataChangeTime, System.currentTimeMillis());
        return super.notifyObservers();
    }

    @Override
    public long getLastSyncTime() {
        return AppPreferences.read(AppPreferences.lastDataChangeTime);
    }

    @Override
    public void loadArchivedGoals(ResultListener<List<Goal>> callback) {
        query("getArchivedGoals", callback, listener -> repository.getCompletedGoals(listener));
    }

    /**
     * Runs a read through the cache: a stored result is delivered at once, an identical read in
     * progress is joined, and otherwise the fetcher loads it.
     */
    public void query(String key, ResultListener listener, Fetcher fetcher, Object... params) {
        Query.Builder builder = queryCache.newQuery(key);
        builder.params = params;
        builder.listener = listener;
        builder.fetcher = fetcher;
        builder.execute();
    }

    @Override
    public void refreshCaches() {
        refreshAll();
    }

    /**
     * Drops the cached results without telling anyone. The version change makes reads still in
     * progress load again.
     */
    @Override
    public void clearCaches() {
        QueryState store = queryCache.store;
        store.entries.clear();
        store.version++;
    }

    /**
     * The number of day entries.
     */
    @Override
    public void loadStats(ResultListener<Integer> callback) {
        query("getDayEntriesCount", callback, new CallbackAdapter(0, this));
    }

    @Override
    public void loadListData(ListResultCallback2 list) {
        query("getAllDrinkEntries", list, listener -> repository.getEntriesCount(listener));
    }

    @Override
    public void loadDayEntryForDate(LocalDate date, OccurrenceWithinEntry occurrenceWithinEntry, ResultListener<DayEntry> result) {
        query("getDayEntryBefore", result, new DeferredAction(this, date, occurrenceWithinEntry), date, occurrenceWithinEntry);
    }

    @Override
    public void loadDayEntriesInRange(LocalDate start, LocalDate end, OccurrenceWithinEntry occurrenceWithinEntry, ResultListener<List<DayEntry>> results) {
        query("getDayEntriesInRange", results, new DateRangeRunner(this, start, end, occurrenceWithinEntry), start, end, occurrenceWithinEntry);
    }

    @Override
    public void loadDayEntryValue(LocalDate date, OccurrenceWithinEntry occurrenceWithinEntry, ResultListener<DayEntry> callback) {
        query("getDayEntryAfter", callback, new EntryOccurrenceTask(this, date, occurrenceWithinEntry), date, occurrenceWithinEntry);
    }

    @Override
    public void loadGoalsForLinks(Set<GoalLinked> tags, ResultListener<Set<Goal>> callback) {
        query("getGoalsForLinks", callback, new DebugListCallback(this, tags), tags);
    }

    @Override
    public void hasEntriesInRange(LocalDate start, LocalDate end, ResultListener<Boolean> callback) {
        query("hasEntriesInRange", callback, new EntriesFetcher(this, start, end), start, end);
    }

    /**
     * Saves every form again, then reloads everything.
     */
    @Override
    public void rebuildAllData(Refreshable... callback) {
        repository.getAllTags(forms -> repository.saveListAsync(forms, new ActionTask(this, callback)));
    }

    /**
     * The tag group made from the predefined tag group with this id, or null.
     */
    @Override
    public void loadTagGroupSuggestions(int predefinedId, TagGroupSuggestionsCallback callback) {
        query("getTagGroupByPredefinedId", callback, listener -> repository.getAllEntities(TagGroupWithTags.class, groups -> {
            TagGroupWithTags found = null;
            for (TagGroupWithTags group : groups) {
                if (group.getPredefinedId() == predefinedId) {
                    found = group;
                }
            }
            listener.onResult(found);
        }), predefinedId);
    }

    @Override
    public void loadFirstEntryDate(ResultListener<LocalDate> callback) {
        query("getFirstEntryDate", callback, new DateFetcher(this, false));
    }

    @Override
    public void loadEntryRange(ResultListener<Pair2<LocalDate, LocalDate>> callback) {
        query("getEntriesDateRange", callback, new RecordLoaderBinder(this));
    }

    @Override
    public void loadWeightEntryForDate(LocalDate start, ResultListener<WeightEntry> callback) {
        query("getWeightEntryForDate", callback, new FetcherFrameListener(this, start), start);
    }

    @Override
    public void loadWeightEntries(LocalDate start, LocalDate end, ResultListener<List<WeightEntry>> callback) {
        query("getWeightEntries", callback, new EventLoader(start, this, end), start, end);
    }

    @Override
    public void loadDrinksInRange(LocalDate start, LocalDate end, DrinkListConverter dateListTransformer) {
        query("getDrinkEntriesInRange", dateListTransformer, listener -> repository.getDrinkEntriesBetween(start, end, listener), start, end);
    }

    /**
     * The number of logged items: day entries, weight entries and drink entries.
     */
    @Override
    public void loadCount(ResultListener<Integer> resultListener) {
        query("getLoggedCount", resultListener, listener -> repository.countEntities(DayEntry.class, new CaloriesOrWeightCallback(1, repository, listener)));
    }

    @Override
    public void loadLatestWeightEntry(ResultListener<WeightEntry> callback) {
        query("getLatestWeightEntry", callback, new GoalSettingsCallbacks2(this));
    }

    @Override
    public void loadLatestDayEntry(ResultListener<DayEntry> callback) {
        query("getLatestDayEntry", callback, listener -> repository.getLatestDayEntry(listener));
    }

    @Override
    public <T extends HasId> void deleteEntity(T entity, Refreshable... callback) {
        repository.deleteEntityAsync(entity, new ActionTask(this, callback));
    }

    @Override
    public <T extends HasId> void loadEntity(Class<T> c, long id, ResultListener<T> callback) {
        query("getEntity", callback, new EntityByIdLoader(this, c, id), c, id);
    }

    @Override
    public <T extends HasId> void loadEntities(Class<T> klass, ResultListener<List<T>> c) {
        query("getAllEntities", c, new CameraCaptureAction(this, klass), klass);
    }

    /**
     * A new entry is counted and reported once it is stored; see EntryCreatedTask.
     */
    @Override
    public void saveDayEntry(DayEntry entry, Refreshable... bag) {
        if (entry.isSavedInDb()) {
            repository.saveEntityAsync(entry, new ActionTask(this, bag));
        } else {
            repository.saveEntityAsync(entry, new EntryCreatedTask(new EntryCallback(this), entry, bag));
        }
    }

    /**
     * The tag groups of the form group, in their sorted order.
     */
    @Override
    public void loadTagGroups(FormGroup group, ResultListener<List<FormEntity>> tags) {
        query("getTagGroups", tags, listener -> new TagGroupLoader(this).fetch(groups -> listener.onResult(filterForms((List<FormEntity>) groups, group, true))), group);
    }

    /**
     * The assets still to upload: those on the device with no copy in the cloud yet. Runs on the
     * calling thread.
     */
    @Override
    public ArrayList getItemList() {
        ArrayList<Asset> assets = new ArrayList<>();
        for (Object item : repository.getAllDrinks()) {
            Asset asset = (Asset) item;
            if (asset.getDeviceState() == 1 && asset.getCloudState() != 1) {
                assets.add(asset);
            }
        }
        return assets;
    }

    @Override
    public void deleteDayEntry(DayEntry getWholeDayEntry, Refreshable... callback) {
        repository.deleteEntityAsync(getWholeDayEntry, new ActionTask(this, callback));
    }

    /**
     * The assets to download: those in the cloud with no file on the device. Runs on the calling
     * thread.
     */
    @Override
    public ArrayList getGroupList() {
        ArrayList<Asset> assets = new ArrayList<>();
        for (Object item : repository.getAllDrinks()) {
            Asset asset = (Asset) item;
            if (asset.getCloudState() == 1 && asset.getDeviceState() != 1) {
                assets.add(asset);
            }
        }
        return assets;
    }

    @Override
    public void loadDateRangeStats(LocalDate start, LocalDate end, ResultListener<List<DayEntry>> callback) {
        query("getDayEntriesBetween", callback, listener -> repository.getDayEntriesBetween(start, end, listener), start, end);
    }

    @Override
    public void loadDayEntriesForDates(List<LocalDate> days, ResultListener<List<DayEntry>> callback) {
        query("getDayEntriesForDates", callback, new ScaleBarListener(this, new ArrayList<>(days)), days);
    }

    @Override
    public void getDayEntriesBetween(LocalDate start, LocalDate end, ResultListener<List<DayEntry>> callback) {
        loadDateRangeStats(start, end, callback);
    }

    /**
     * The badges of the active goals, which the goal view evaluates again once a week.
     */
    @Override
    public void refreshSuccessWeeks(ResultListener callback) {
        loadActiveGoalBadges(callback);
    }

    /**
     * The entries of the date, from which the calories logged that day are summed.
     */
    @Override
    public void loadForDate(LocalDate date, ResultListener callback) {
        query("getDayEntriesForDate", callback, new MultiCallback(this, date), date);
    }

    /**
     * The active calories goal, or null.
     */
    @Override
    public void runQuery(ResultListener callback) {
        query("getCaloriesGoal", callback, listener -> new ObjectCallback(0, this).fetch(goals -> {
            Goal caloriesGoal = null;
            for (Goal goal : (List<Goal>) goals) {
                if (goal.isCaloriesGoal()) {
                    caloriesGoal = goal;
                }
            }
            listener.onResult(caloriesGoal);
        }));
    }

    /**
     * Stores the weight goal's start weight on the goal's start date, unless a weight is logged
     * on that day already, and reports the number of entries written.
     */
    @Override
    public void saveStartWeight(ResultListener<Integer> callback) {
        loadGoals(goals -> {
            Goal weightGoal = null;
            for (Goal goal : goals) {
                if (goal.isWeightGoal() && goal.isActive()) {
                    weightGoal = goal;
                }
            }
            if (weightGoal == null) {
                callback.onResult(0);
                return;
            }
            Goal goal = weightGoal;
            repository.getWeightEntryForDay(goal.getStartDate(), existing -> {
                if (existing != null) {
                    callback.onResult(0);
                } else {
                    repository.saveEntityAsync(new WeightEntry(goal.getStartDate(), goal.getStartValue()),
                            new ActionTask(this, new Refreshable[]{() -> callback.onResult(1)}));
                }
            });
        });
    }

    @Override
    public void updateDayEntry(DayEntry getWholeDayEntry, Refreshable... callback) {
        repository.saveEntityAsync(getWholeDayEntry, new ActionTask(this, callback));
    }

    /**
     * Stores the changed assets; the reporter runs when they are written.
     */
    @Override
    public void updateAssets(ArrayList itemSets, SizeReporter reporter) {
        repository.saveListAsync(itemSets, new ActionTask(this, new Refreshable[]{reporter}));
    }

    /**
     * Updates the stored assets on the calling thread, for the download worker's batches.
     * updateEntities is the restore's insert of rows with their ids, which stored rows refuse.
     */
    @Override
    public void updateAssets(List<Asset> assets) {
        ((AppDatabaseAccess) repository).saveEntities(assets);
    }

    /**
     * The assets in the given cloud state, on the calling thread, for the sync workers.
     */
    @Override
    public List<Asset> getAssetsByCloudState(int cloudState) {
        List<Asset> assets = new ArrayList<>();
        for (Asset asset : ((AppDatabaseAccess) repository).getAllOfType(Asset.class)) {
            if (asset.getCloudState() == cloudState) {
                assets.add(asset);
            }
        }
        return assets;
    }

    /**
     * Stores the assets on the calling thread, for the sync workers.
     */
    @Override
    public void saveAssets(List<Asset> entities) {
        ((AppDatabaseAccess) repository).saveEntities(entities);
    }

    /**
     * Every stored asset, on the calling thread.
     */
    @Override
    public List getAssetItems() {
        return repository.getAllDrinks();
    }

    /**
     * The number of stored assets, on the calling thread.
     */
    @Override
    public long getTotalCount() {
        return repository.getAllDrinks().size();
    }

    @Override
    public void loadGoalBadge(long goalId, ResultListener<GoalBadge> callback) {
        loadEntity(Goal.class, goalId, goal -> {
            if (goal == null) {
                callback.onResult(null);
            } else {
                loadGoalBadgeForGoal(goal, callback);
            }
        });
    }

    @Override
    public void loadGoals(ResultListener<List<Goal>> goals) {
        query("getGoals", goals, new PhotoCallbacks(0, this));
    }

    @Override
    public void loadTextScale(int scaleId, ResultListener<TextScaleWithValues> callback) {
        query("getTextScale", callback, new TextScaleLoader(this, scaleId), scaleId);
    }

    /**
     * The goal created last, or null.
     */
    @Override
    public void loadLatestGoal(ResultListener<Goal> callback) {
        loadGoals(goals -> {
            Goal latest = null;
            for (Goal goal : goals) {
                if (latest == null || goal.getCreatedAt().isAfter(latest.getCreatedAt())) {
                    latest = goal;
                }
            }
            callback.onResult(latest);
        });
    }

    /**
     * Adds the store item as a new form with the given order and color.
     */
    @Override
    public void saveItemWithColor(MoodItemType type, int pos, ThemeColors colors, Refreshable... callback) {
        FormEntity entity = type.entityProvider.createEntity(context, colors, pos);
        repository.saveEntityAsync(entity, new ActionTask(this, callback));
    }

    @Override
    public void removeStoreItem(MoodItemType type, Refreshable... callback) {
        loadFormEntities(true, forms -> {
            List<FormEntity> added = new ArrayList<>();
            for (FormEntity form : forms) {
                if (form.isActive() && form.isCreatedFromStoreItem(type)) {
                    added.add(form);
                }
            }
            deleteEntities(added, callback);
        });
    }

    @Override
    public void loadLastFast(ResultListener<Fast> callback) {
        query("getLastFast", callback, listener -> repository.getLatestFast(listener));
    }

    @Override
    public void completeOnboarding(Refreshable... callback) {
        repository.deleteAllAsync(new ActionTask(this, callback));
    }

    /**
     * Deletes every logged entry, weight, water intake, fast and drink, keeping the forms and
     * goals.
     */
    @Override
    public void resetData() {
        repository.deleteAllData(new ActionTask(this, new Refreshable[0]));
    }

    /**
     * The weight entry logged before today, for the start of the weight range.
     */
    @Override
    public void loadWeightDateRange(ResultListener<WeightEntry> weightDateRangeHandler) {
        loadWeightEntryBefore(LocalDate.now(), weightDateRangeHandler);
    }

    @Override
    public void loadNumberScale(int scaleId, ResultListener<NumberScale> callback) {
        query("getNumberScale", callback, new NumberScaleLoader3(this, scaleId), scaleId);
    }

    @Override
    public void loadForScale(NumberScale scale, ResultListener<Float> callback) {
        query("getNumberScaleMax", callback, new GoalEntityCollector(this, scale), scale.getId());
    }

    @Override
    public void loadMultiDayEntries(LocalDate from, LocalDate to, ResultListener<List<MultiDayEntry>> callback) {
        query("getMultiDayEntries", callback, new WeekDataLoader(this, from, to), from, to);
    }

    @Override
    public void saveFormEntity(FormEntity t, Refreshable... callback) {
        saveEntities(Collections.singletonList(t), callback);
    }

    @Override
    public void saveFormEntities(List<FormEntity> t, Refreshable... callback) {
        saveEntities(t, callback);
    }

    @Override
    public void saveGoal(Goal goal, Refreshable refreshable) {
        repository.saveEntityAsync(goal, new ActionTask(this, new Refreshable[]{refreshable}));
    }

    @Override
    public <T extends HasId> void deleteEntities(List<T> t, Refreshable... callback) {
        repository.deleteListAsync(t, new ActionTask(this, callback));
    }

    /**
     * The photo form is kept in preferences by its store; everything else goes to the database.
     */
    @Override
    public <T extends HasId> void saveEntities(List<T> t, Refreshable... callback) {
        List<T> saved = new ArrayList<>();
        for (T entity : t) {
            if (entity instanceof PhotoFormEntity) {
                Modules.get(PhotoFormStore.class).savePhotoForm((PhotoFormEntity) entity);
            } else {
                saved.add(entity);
            }
        }
        repository.saveListAsync(saved, new ActionTask(this, callback));
    }

    @Override
    public <T extends HasId> void saveEntity(T t, Refreshable... scope) {
        saveEntities(Collections.singletonList(t), scope);
    }

    @Override
    public void loadTextField(int goalId, ResultListener<TextField> callback) {
        query("getTextField", callback, new TextFieldLoader(this, goalId), goalId);
    }

    /**
     * The assets still to upload, on the calling thread; see getItemList.
     */
    @Override
    public List getFormGroups() {
        return getItemList();
    }

    @Override
    public void loadWeightEntryBefore(LocalDate date, ResultListener<WeightEntry> callback) {
        query("getWeightEntryBefore", callback, new DateCallbacks(this, date), date);
    }

    @Override
    public void loadWeightEntryAfter(LocalDate date, ResultListener<WeightEntry> callback) {
        query("getWeightEntryAfter", callback, new DebugPickerCallback(this, date), date);
    }

    /**
     * The fast that ended last.
     */
    @Override
    public void loadSecondaryData(ResultListener callback) {
        query("getLatestFinishedFast", callback, new FormActionCallback(this));
    }

    /**
     * Every fast.
     */
    @Override
    public void loadPrimaryData(ResultListener callback) {
        query("getFasts", callback, new FormTagGroupCallback(this));
    }

    /**
     * The assets of the entries of the form group's forms, on the calling thread.
     */
    @Override
    public List<Asset> getAssets(int formGroupId) {
        ArrayList<Asset> assets = new ArrayList<>();
        for (Object item : repository.getItemsForYear(formGroupId)) {
            assets.add((Asset) item);
        }
        return assets;
    }

    @Override
    public void loadActiveGoalBadges(ResultListener<List<GoalBadge>> callback) {
        query("getActiveGoalBadges", callback, listener -> repository.getActiveGoal(goals -> repository.getAssets(new WeightGoalCallback2(goals, listener))));
    }

    /**
     * Adds the store item as a new form after the existing ones, in the current theme's color.
     */
    @Override
    public void saveItem(MoodItemType t, Refreshable... callback) {
        repository.getAllTags(forms -> saveItemWithColor(t, FormUtils.nextFormOrder(forms), ThemeColors.current(), callback));
    }

    @Override
    public void loadGoalBadgeForGoal(Goal goal, ResultListener<GoalBadge> callback) {
        loadGoalBadgesForGoals(Collections.singletonList(goal), badges -> callback.onResult(badges.isEmpty() ? null : badges.get(0)));
    }

    /**
     * The active water goal, or null: the one created last when there are several.
     */
    @Override
    public void loadGoal(ResultListener<Goal> callback) {
        query("getActiveWaterGoal", callback, listener -> repository.getActiveGoal(goals -> {
            Goal active = null;
            for (Goal goal : goals) {
                if (goal.isWaterGoal() && (active == null || goal.getCreatedAt().isAfter(active.getCreatedAt()))) {
                    active = goal;
                }
            }
            listener.onResult(active);
        }));
    }

    /**
     * The active weight goal, or null: the one created last when there are several.
     */
    @Override
    public void loadActiveWeightGoal(ResultListener<Goal> callback) {
        query("getActiveWeightGoal", callback, listener -> repository.getActiveGoal(goals -> {
            Goal active = null;
            for (Goal goal : goals) {
                if (goal.isWeightGoal() && (active == null || goal.getCreatedAt().isAfter(active.getCreatedAt()))) {
                    active = goal;
                }
            }
            listener.onResult(active);
        }));
    }

    @Override
    public void loadMultiDayEntriesByMonth(Collection<YearMonth> months, ResultListener<Map<YearMonth, List<MultiDayEntry>>> callback) {
        query("getMultiDayEntriesByMonth", callback, listener -> repository.getFastsByMonth(months, listener), new HashSet<>(months));
    }

    @Override
    public void loadMonthRange(MonthRangeLimiter monthRangeUpdater) {
        loadEntryRange(new DateRangeCallback2(monthRangeUpdater));
    }

    @Override
    public void loadGoalSuccessWeeks(Goal goal, ResultListener<Set<GoalSuccessWeek>> callback) {
        query("getGoalSuccessWeeks", callback, listener -> repository.getGoalTags(goal, listener), goal.getId());
    }

    @Override
    public void importBackup(ExportedBackupData data, BackupDataApplier callback) {
        repository.loadEntryMeta(data, callback);
    }

    @Override
    public void loadDayEntryFor(OccurrenceWithinEntry occurrenceWithinEntry, ResultListener<DayEntry> callback) {
        query("getLatestDayEntryWith", callback, new DeferredEntryAction(this, occurrenceWithinEntry), occurrenceWithinEntry);
    }

    @Override
    public void refreshAllData(Refreshable... callback) {
        refreshAll(callback);
    }

    /**
     * The water drink, for the water tracker.
     */
    @Override
    public void loadWaterDrinks(WaterDrinkCallback callback) {
        query("getWaterDrink", callback, listener -> repository.getAllEntities(Drink.class, drinks -> {
            Drink water = null;
            for (Drink drink : drinks) {
                if (drink.getPredefinedDrink() == DrinkType.WATER) {
                    water = drink;
                }
            }
            listener.onResult(water);
        }));
    }

    @Override
    public void loadFormEntities(boolean showMetricsEnabled, ResultListener<List<FormEntity>> callback) {
        query("getFormEntities", callback, listener -> loadAllForms(forms -> listener.onResult(filterForms(forms, null, showMetricsEnabled))), showMetricsEnabled);
    }

    /**
     * The forms of the database and the photo form, which its store keeps in preferences, in form
     * order.
     */
    private void loadAllForms(ResultListener<List<FormEntity>> callback) {
        repository.getAllTags(forms -> {
            List<FormEntity> all = new ArrayList<>(forms);
            all.add(Modules.get(PhotoFormStore.class).getPhotoForm());
            all.sort(FormUtils.formOrderComparator);
            callback.onResult(all);
        });
    }

    /**
     * Every store item, each flagged as added when a form made from it is active and as archived
     * when it is archived. AI metric items are left out unless metrics are shown.
     */
    @Override
    public void loadStoreItems(boolean showMetricsEnabled, ResultListener<List<StoreItemWithFlag>> callback) {
        loadFormEntities(true, forms -> {
            List<StoreItemWithFlag> items = new ArrayList<>();
            for (MoodItemType type : MoodItemType.values()) {
                if (!showMetricsEnabled && type.entityProvider.isAIFeatureEntity()) {
                    continue;
                }
                StoreItemWithFlag item = new StoreItemWithFlag();
                item.storeItem = type;
                for (FormEntity form : forms) {
                    if (form.isCreatedFromStoreItem(type)) {
                        if (form.isActive()) {
                            item.isAdded = true;
                        } else {
                            item.isArchived = true;
                        }
                    }
                }
                items.add(item);
            }
            callback.onResult(items);
        });
    }

    @Override
    public void loadStoreItems(FormGroup group, boolean showMetricsEnabled, ResultListener<List<StoreItemWithFlag>> callback) {
        loadStoreItems(showMetricsEnabled, items -> {
            List<StoreItemWithFlag> ofGroup = new ArrayList<>();
            for (StoreItemWithFlag item : items) {
                if (group.equals(item.storeItem.entityProvider.getFormGroup())) {
                    ofGroup.add(item);
                }
            }
            callback.onResult(ofGroup);
        });
    }

    @Override
    public void loadFormsByGroup(ResultListener<LinkedHashMap<FormGroup, List<FormEntity>>> callback) {
        loadFormEntities(true, forms -> {
            LinkedHashMap<FormGroup, List<FormEntity>> byGroup = new LinkedHashMap<>();
            for (FormGroup group : FormGroup.values()) {
                byGroup.put(group, new ArrayList<>());
            }
            for (FormEntity form : forms) {
                List<FormEntity> groupForms = byGroup.get(form.getFormGroup());
                if (groupForms != null) {
                    groupForms.add(form);
                }
            }
            callback.onResult(byGroup);
        });
    }

    @Override
    public void exportBackup(BackupExportCallback callback) {
        repository.getCurrentGoal(new BackupResultHandler(this, callback));
    }

    @Override
    public void loadLastDrinkEntry(ResultListener<DrinkEntry> callback) {
        query("getLastDrinkEntry", callback, listener -> repository.getLastDrinkEntry(listener));
    }

    @Override
    public void loadFastsForDate(LocalDate date, ResultListener<List<Fast>> callback) {
        query("getFastsForDate", callback, listener -> repository.getFastsOnDate(date, listener), date);
    }

    /**
     * The drink entries of the months, for the water chart.
     */
    @Override
    public void loadWaterChart(List msGoal, WaterChartLoadCallback loadCallback) {
        query("getDrinkEntriesByMonth", loadCallback, new ItemSelectionListener2(this, msGoal), new HashSet<>(msGoal));
    }

    @Override
    public void loadDrinkEntries(LocalDate date, ResultListener<List<DrinkEntry>> callback) {
        query("getDrinkEntries", callback, new app.listeners.TagGroupCallback(this, date), date);
    }

    /**
     * The entries with assets of the media type, grouped by day, newest day first.
     */
    @Override
    public void loadEntityAssets(MediaType singleMediaType, ResultListener callback) {
        query("getEntriesWithAssets", callback, new DayEntryListLoader(this, singleMediaType), singleMediaType);
    }

    /**
     * The day entries that hold the form value with the given unique id.
     */
    @Override
    @Deprecated
    public void loadHighlightOptions(String uniqueId, ResultListener<List<DayEntry>> callback) {
        query("getEntriesWithValue", callback, new app.listeners.DatabaseTaskHandler(this, uniqueId), uniqueId);
    }

    @Override
    public void uploadAsset(MediaType objectType, String localObjectId, AssetUploadHandler callback) {
        repository.setAssetMetadata(objectType, localObjectId, callback);
    }

    /**
     * Every goal with its objective.
     */
    @Override
    public void loadSummary(ResultListener<List<Goal>> callback) {
        query("getAllGoals", callback, new ActivityCallbacks(0, this));
    }

    @Override
    public void setFlagForId(long parseLong, boolean b, Refreshable... refreshables) {
        repository.setFavorite(parseLong, b, new ActionTask(this, refreshables));
    }

    /**
     * Unlinks the asset from the entry; the asset row goes too once no entry uses it.
     */
    @Override
    public void removeAsset(long entryId, long assetId, AssetRemovalHandler callback) {
        repository.updateEntryTime(entryId, assetId, deleted -> {
            clearCaches();
            callback.onResult(deleted);
        });
    }

    @Override
    public void loadSyncedAssets(SyncedAssetsCallback callback) {
        repository.loadAppSettings(callback);
    }

    @Override
    public void loadDatePickerData(LocalDate date, ResultListener<List<DayEntry>> datePickerCallback) {
        loadDateRangeStats(date, date, datePickerCallback);
    }

    /**
     * The days of each month that hold data, fasts and entries together.
     */
    @Override
    public void mapMonthDays(Collection formEntities, MonthDayMapper mapper) {
        query("getDaysWithDataByMonth", mapper, new MultiMonthLoader(this, formEntities), new HashSet<>(formEntities));
    }

    @Override
    public void saveNumberScale(NumberScale numberScale, Refreshable editCallback) {
        repository.saveEntityAsync(numberScale, new ActionTask(this, new Refreshable[]{editCallback}));
    }

    /**
     * Every day entry, with the weight and drink entries, as one list.
     */
    @Override
    public void loadDayData(ResultListener callback) {
        query("getAllLoggedItems", callback, new DayEntryLoader(this));
    }

    /**
     * Drops the cached results and the list of entries created since the start.
     */
    @Override
    public void cleanUp() {
        clearCaches();
        addedEntries.clear();
    }

    @Override
    public List<DayEntry> getAddedEntries() {
        return addedEntries;
    }

    @Override
    public void loadActiveFast(ResultListener<Fast> callback) {
        query("getActiveFast", callback, listener -> repository.getOngoingFast(listener));
    }

    @Override
    public void loadAllFasts(ResultListener<List<Fast>> callback) {
        query("getAllFasts", callback, listener -> repository.getAllFasts(listener));
    }

    @Override
    public void loadStartDate(ResultListener<LocalDate> startDateCallback) {
        query("getStartDate", startDateCallback, new DateFetcher(this, true));
    }

    @Override
    public void loadAllDayEntries(ResultListener<List<DayEntry>> callback) {
        query("getAllDayEntries", callback, new app.callbacks.CallbackAdapter(this));
    }

    @Override
    public void loadDayEntryList(ResultListener<List<DayEntry>> callback) {
        loadEntities(DayEntry.class, callback);
    }

    /**
     * The weight entries of each of the months in the set.
     */
    @Override
    public void processItemSet(HashSet items, ResultListener<Map<YearMonth, List<WeightEntry>>> callback) {
        query("getWeightEntriesByMonth", callback, new BackupReminderDialog(this, items), items);
    }

    /**
     * Every form of the group, the AI metric forms included: the AI entry form and the meal history
     * read their values through them even when metrics are not shown.
     */
    @Override
    public void loadFormEntitiesOfGroup(FormGroup group, boolean showMetricsEnabled, ResultListener<List<FormEntity>> callback) {
        query("getFormEntitiesOfGroup", callback, listener -> loadAllForms(forms -> listener.onResult(filterForms(forms, group, true))), group, showMetricsEnabled);
    }

    @Override
    public void loadAllGoalBadges(ResultListener<List<GoalBadge>> callback) {
        query("getAllGoalBadges", callback, listener -> repository.getAllGoals(goals -> repository.getAssets(new WeightGoalCallback2(goals, listener))));
    }

    @Override
    public void loadGoalBadgesForGoals(List<Goal> goals, ResultListener<List<GoalBadge>> callback) {
        query("getGoalBadges", callback, new GoalToggleListener(this, goals), goals);
    }

    /**
     * The forms that can be goals: text scales, tag groups and number scales.
     */
    @Override
    public void loadScreenData(ResultListener<Set<FormEntity>> callback) {
        query("getGoalForms", callback, new MultiEventListener(0, this));
    }

    @Override
    public void loadFirstFast(ResultListener<Fast> callback) {
        query("getFirstFast", callback, listener -> repository.getFirstFast(listener));
    }

    /**
     * The active number scales of the form group, after the text scales they sit beside.
     */
    @Override
    public void loadFormGroupData(FormGroup group, ResultListener callback) {
        query("getFormGroupScales", callback, new NumberScaleLoader(this, group), group);
    }

    /**
     * The forms in form order, only those of the group when one is given, and without the AI
     * metric forms unless metrics are shown.
     */
    public static List<FormEntity> filterForms(List<FormEntity> forms, FormGroup group, boolean showMetricsEnabled) {
        List<FormEntity> result = new ArrayList<>();
        for (FormEntity form : forms) {
            if ((group == null || group.equals(form.getFormGroup())) && (showMetricsEnabled || !form.isAIFeatureEntity())) {
                result.add(form);
            }
        }
        return result;
    }

    /**
     * Keeps the context of one save of a new entry; see EntryCreatedTask.
     */
    public static final class EntryCallback {
        public final AppComponent component;

        public EntryCallback(AppComponent component) {
            this.component = component;
        }
    }

    /**
     * Loads whether any day entry, or else any drink entry, lies between start and end.
     */
    public static final class EntriesFetcher implements Fetcher {
        public final AppComponent component;
        public final LocalDate start;
        public final LocalDate end;

        public EntriesFetcher(AppComponent component, LocalDate start, LocalDate end) {
            this.component = component;
            this.start = start;
            this.end = end;
        }

        @Override
        public void fetch(ResultListener listener) {
            component.repository.getDayEntriesBetween(start, end, new EntriesPresenceCheck(new Result(this, listener)));
        }

        /**
         * The fetch in progress: the fetcher and the listener waiting for its answer.
         */
        public static final class Result {
            public final EntriesFetcher fetcher;
            public final ResultListener callback;

            public Result(EntriesFetcher fetcher, ResultListener callback) {
                this.fetcher = fetcher;
                this.callback = callback;
            }
        }
    }

    /**
     * Loads the earliest date that holds data, with or without the drinks.
     */
    public static final class DateFetcher implements Fetcher {
        public final AppComponent component;
        public final boolean withDrinks;

        public DateFetcher(AppComponent component, boolean withDrinks) {
            this.component = component;
            this.withDrinks = withDrinks;
        }

        @Override
        public void fetch(ResultListener listener) {
            component.repository.getDatesWithEntries(withDrinks, new DateResultForwarder(new Result(listener)));
        }

        /**
         * The listener waiting for the date.
         */
        public static final class Result {
            public final ResultListener callback;

            public Result(ResultListener callback) {
                this.callback = callback;
            }
        }
    }
}
