/*
 * Implements the Room database declared by Database. It hands out one lazily built object per
 * accessor, tells Room which tables exist and which two tables each of four views reads, and
 * supplies the delegate used when the database is opened. Each accessor first reads its volatile
 * field, then creates the object while holding the lock on this instance, so all accessors share
 * one monitor. clearAllTables() and createInvalidationTracker() both list the same 21 tables.
 * Neither type converters nor auto-migrations are declared.
 */
package net.dordaren.data;

import androidx.room.RoomOpenDelegateMarker;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.DatabaseSchemaDelegate;

import app.data.store.AssetDao;
import app.data.store.WaterEntryDao;
import app.data.store.ClearableDao;
import app.data.store.ClearableDao2;
import app.data.store.TextFieldDaoImpl;
import app.data.store.TextScaleDaoImpl;
import app.data.store.CountDao;
import app.data.store.ConverterDao;
import app.data.store.DrinkDao;
import app.data.store.DrinkDao2;
import app.data.store.AssetDao2;
import app.data.store.DrinkDaoImpl;
import app.data.store.DrinkEntryDao;
import app.data.store.EntryAssetDaoImpl;
import app.data.store.EntryDao;
import app.data.store.EntryDao2;
import app.data.store.DrinkEntryViewDao;
import app.data.store.EntryDaoImpl2;
import app.data.store.FastDao;
import app.data.store.RecordDaoImpl;
import app.data.store.GoalDao;
import app.data.store.GoalDao2;
import app.data.store.TagGroupDaoImpl;
import app.data.store.FormFieldDaoImpl;
import app.data.store.IngredientDao;
import app.data.store.DatabaseTransactionDao;
import app.data.store.MetricDao;
import app.data.store.AssetLinkDaoImpl;
import app.data.store.RecordDao;
import app.data.store.GoalWaterDaoImpl;
import app.data.store.ResettableDao;
import app.data.store.TagAssignmentDaoImpl;
import app.data.store.ScaleDao;
import app.data.store.EntryDaoImpl;
import app.data.store.TagDao2;
import app.data.store.TextScaleValueDao;
import app.data.store.TagGroupDao;
import app.data.store.TagDao;
import app.data.store.TextFieldDao;
import app.data.store.DatabaseDaoImpl;
import app.data.store.WeightEntryDao;
import app.data.store.EntryQueryDao;

public final class Database_Impl extends Database {
    /**
     * One cache field per accessor, holding the concrete object it returns. Field names follow
     * neither the accessor nor the class: assetDao backs waterEntryDao() with a WaterEntryDao. In
     * this class each field starts null and is written only inside the synchronized blocks below.
     * Being volatile lets the unlocked first read see a fully built object.
     */
    public volatile TagAssignmentDaoImpl resettableDao;
    public volatile TextFieldDaoImpl clearableDao2;
    public volatile EntryDaoImpl2 entryDao;
    public volatile AssetLinkDaoImpl metricDao;
    public volatile FormFieldDaoImpl goalDao;
    public volatile TextScaleValueDao tagDao2;
    public volatile ConverterDao countDao;
    public volatile DatabaseDaoImpl textFieldDao;
    public volatile DrinkDaoImpl drinkDao;
    public volatile AssetDao2 drinkDao2;
    public volatile EntryDaoImpl scaleDao;
    public volatile WaterEntryDao assetDao;
    public volatile EntryAssetDaoImpl drinkEntryDao;
    public volatile TagDao tagGroupDao;
    public volatile DatabaseTransactionDao ingredientDao;
    public volatile GoalWaterDaoImpl recordDao;
    public volatile RecordDaoImpl fastDao;
    public volatile EntryQueryDao weightEntryDao;
    public volatile TextScaleDaoImpl clearableDao;
    public volatile DrinkEntryViewDao entryDao2;
    public volatile TagGroupDaoImpl goalDao2;

    @Override
    public final TextFieldDao textFieldDao() {
        // Fast path: once the field is set, it is returned without taking the lock.
        if (textFieldDao != null) {
            return textFieldDao;
        }
        DatabaseDaoImpl dao;
        // Two threads can both see null above. The second check inside the lock means only the
        // first creates a DatabaseDaoImpl and the second reuses it. Without it, each thread would
        // build and publish its own instance.
        synchronized (this) {
            if (textFieldDao == null) {
                textFieldDao = new DatabaseDaoImpl(this);
            }
            // Copying to a local while still holding the lock returns the object this call saw,
            // with no extra volatile read after the lock is released.
            dao = textFieldDao;
        }
        return dao;
    }

    /**
     * No auto-migrations are declared, so Room gets a new empty list whatever specs are passed in.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final void clearAllTables() {
        // Must stay identical to the names passed to InvalidationTracker in
        // createInvalidationTracker(), with the same 21 tables in the same order.
        String[] tableNames = {"entries", "tags", "tag_groups", "text_scales", "text_scale_values", "number_scales",
                "text_fields", "entries_to_tags", "entries_to_text_scale_values", "entries_to_number_scales",
                "entries_to_text_fields", "water_entries", "weight_entries", "goals", "assets", "entries_to_assets",
                "goal_success_weeks", "fasts", "drinks", "drink_entries", "ingredients"};
        // The tables have foreign keys, so their checks are deferred while the rows go.
        super.performClear(true, tableNames);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each of the 21 interfaces Database declares to an empty list, meaning none of them
        // needs a type converter. The keys are the interfaces, not the concrete classes the
        // accessors build.
        java.util.HashMap hashMap = new java.util.HashMap();
        hashMap.put(TextFieldDao.class, Collections.emptyList());
        hashMap.put(ClearableDao.class, Collections.emptyList());
        hashMap.put(ResettableDao.class, Collections.emptyList());
        hashMap.put(ScaleDao.class, Collections.emptyList());
        hashMap.put(AssetDao.class, Collections.emptyList());
        hashMap.put(DrinkDao.class, Collections.emptyList());
        hashMap.put(TagGroupDao.class, Collections.emptyList());
        hashMap.put(IngredientDao.class, Collections.emptyList());
        hashMap.put(DrinkDao2.class, Collections.emptyList());
        hashMap.put(RecordDao.class, Collections.emptyList());
        hashMap.put(WeightEntryDao.class, Collections.emptyList());
        hashMap.put(EntryDao.class, Collections.emptyList());
        hashMap.put(CountDao.class, Collections.emptyList());
        hashMap.put(GoalDao2.class, Collections.emptyList());
        hashMap.put(EntryDao2.class, Collections.emptyList());
        hashMap.put(DrinkEntryDao.class, Collections.emptyList());
        hashMap.put(MetricDao.class, Collections.emptyList());
        hashMap.put(GoalDao.class, Collections.emptyList());
        hashMap.put(FastDao.class, Collections.emptyList());
        hashMap.put(TagDao2.class, Collections.emptyList());
        hashMap.put(ClearableDao2.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Lets the schema delegate start invalidation tracking on each connection it opens.
     */
    public final void initInvalidationTracker(androidx.sqlite.SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        // Room calls this while opening the database and uses the returned delegate for creating
        // and checking the schema. A fresh DatabaseSchemaDelegate bound to this instance is built
        // on each call.
        return new DatabaseSchemaDelegate(this);
    }

    /**
     * Backed by EntryQueryDao, built on first call with the same locking steps as textFieldDao().
     */
    @Override
    public final WeightEntryDao weightEntryDao() {
        if (weightEntryDao != null) {
            return weightEntryDao;
        }
        EntryQueryDao dao;
        synchronized (this) {
            if (weightEntryDao == null) {
                weightEntryDao = new EntryQueryDao(this);
            }
            dao = weightEntryDao;
        }
        return dao;
    }

    /**
     * Returns the AssetDao type through a WaterEntryDao kept in the field named assetDao.
     */
    @Override
    public final AssetDao waterEntryDao() {
        if (assetDao != null) {
            return assetDao;
        }
        WaterEntryDao dao;
        synchronized (this) {
            if (assetDao == null) {
                assetDao = new WaterEntryDao(this);
            }
            dao = assetDao;
        }
        return dao;
    }

    /**
     * Empty because getAutoMigrations() returns none, so no spec instances are needed.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Served by a DatabaseTransactionDao cached in ingredientDao.
     */
    @Override
    public final IngredientDao entryIngredientDao() {
        if (ingredientDao != null) {
            return ingredientDao;
        }
        DatabaseTransactionDao dao;
        synchronized (this) {
            if (ingredientDao == null) {
                ingredientDao = new DatabaseTransactionDao(this);
            }
            dao = ingredientDao;
        }
        return dao;
    }

    /**
     * A TextScaleDaoImpl stands behind the ClearableDao type and is cached in clearableDao.
     */
    @Override
    public final ClearableDao textScaleValueDao() {
        if (clearableDao != null) {
            return clearableDao;
        }
        TextScaleDaoImpl dao;
        synchronized (this) {
            if (clearableDao == null) {
                clearableDao = new TextScaleDaoImpl(this);
            }
            dao = clearableDao;
        }
        return dao;
    }

    /**
     * Builds InvalidationTracker from three parts: an empty first map, a second map from each lower-case dbview
     * name to a set of table names, and the 21 table names. Unlike IconDatabase_Impl.createInvalidationTracker(), the
     * first map stays empty here.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Capacity 0 since nothing is put into this map.
        java.util.HashMap hashMap = new java.util.HashMap(0);
        // Each view name maps to the two tables it reads, so a write to either table also notifies
        // observers of the view. For example, inserting into drinks marks dbviewdrinkentrytodrink
        // as changed. Capacity 4 fits the four views.
        java.util.HashMap hashMap2 = new java.util.HashMap(4);
        HashSet set = new HashSet(2);
        set.add("entries_to_text_scale_values");
        set.add("text_scale_values");
        hashMap2.put("dbviewentrytotextscalevalue", set);
        HashSet assetSet = new HashSet(2);
        assetSet.add("entries_to_assets");
        assetSet.add("assets");
        hashMap2.put("dbviewasset", assetSet);
        HashSet drinkSet = new HashSet(2);
        drinkSet.add("drink_entries");
        drinkSet.add("drinks");
        hashMap2.put("dbviewdrinkentrytodrink", drinkSet);
        HashSet tagSet = new HashSet(2);
        tagSet.add("entries_to_tags");
        tagSet.add("tags");
        hashMap2.put("dbviewtagwithquantity", tagSet);
        // The table order here matches tableNames in clearAllTables(). Keep both lists in step when adding or
        // renaming a table.
        return new InvalidationTracker(this, hashMap, hashMap2, "entries", "tags", "tag_groups", "text_scales", "text_scale_values", "number_scales", "text_fields", "entries_to_tags", "entries_to_text_scale_values", "entries_to_number_scales", "entries_to_text_fields", "water_entries", "weight_entries", "goals", "assets", "entries_to_assets", "goal_success_weeks", "fasts", "drinks", "drink_entries", "ingredients");
    }

    /**
     * A TagAssignmentDaoImpl for the ResettableDao type, cached in resettableDao.
     */
    @Override
    public final ResettableDao entryTagDao() {
        if (resettableDao != null) {
            return resettableDao;
        }
        TagAssignmentDaoImpl dao;
        synchronized (this) {
            if (resettableDao == null) {
                resettableDao = new TagAssignmentDaoImpl(this);
            }
            dao = resettableDao;
        }
        return dao;
    }

    /**
     * Yields a DrinkEntryViewDao kept in entryDao2.
     */
    @Override
    public final EntryDao2 drinkEntryDao() {
        if (entryDao2 != null) {
            return entryDao2;
        }
        DrinkEntryViewDao dao;
        synchronized (this) {
            if (entryDao2 == null) {
                entryDao2 = new DrinkEntryViewDao(this);
            }
            dao = entryDao2;
        }
        return dao;
    }

    /**
     * DrinkDaoImpl, cached in drinkDao with the same double-checked creation.
     */
    @Override
    public final DrinkDao drinkDao() {
        if (drinkDao != null) {
            return drinkDao;
        }
        DrinkDaoImpl dao;
        synchronized (this) {
            if (drinkDao == null) {
                drinkDao = new DrinkDaoImpl(this);
            }
            dao = drinkDao;
        }
        return dao;
    }

    /**
     * Returns a TagGroupDaoImpl, typed as GoalDao2 and cached in goalDao2.
     */
    @Override
    public final GoalDao2 numberScaleDao() {
        if (goalDao2 != null) {
            return goalDao2;
        }
        TagGroupDaoImpl dao;
        synchronized (this) {
            if (goalDao2 == null) {
                goalDao2 = new TagGroupDaoImpl(this);
            }
            dao = goalDao2;
        }
        return dao;
    }

    /**
     * Builds an EntryDaoImpl and stores it in scaleDao.
     */
    @Override
    public final ScaleDao goalSuccessWeekDao() {
        if (scaleDao != null) {
            return scaleDao;
        }
        EntryDaoImpl dao;
        synchronized (this) {
            if (scaleDao == null) {
                scaleDao = new EntryDaoImpl(this);
            }
            dao = scaleDao;
        }
        return dao;
    }

    /**
     * A TextFieldDaoImpl stored in clearableDao2 backs this accessor.
     */
    @Override
    public final ClearableDao2 entryTextFieldValueDao() {
        if (clearableDao2 != null) {
            return clearableDao2;
        }
        TextFieldDaoImpl dao;
        synchronized (this) {
            if (clearableDao2 == null) {
                clearableDao2 = new TextFieldDaoImpl(this);
            }
            dao = clearableDao2;
        }
        return dao;
    }

    /**
     * Hands out an AssetDao2 typed as DrinkDao2 and caches it in drinkDao2. The field named
     * assetDao belongs to waterEntryDao() instead.
     */
    @Override
    public final DrinkDao2 assetDao() {
        if (drinkDao2 != null) {
            return drinkDao2;
        }
        AssetDao2 dao;
        synchronized (this) {
            if (drinkDao2 == null) {
                drinkDao2 = new AssetDao2(this);
            }
            dao = drinkDao2;
        }
        return dao;
    }

    /**
     * Returns a GoalWaterDaoImpl kept in recordDao. The field named goalDao serves tagDao()
     * instead.
     */
    @Override
    public final RecordDao goalDao() {
        if (recordDao != null) {
            return recordDao;
        }
        GoalWaterDaoImpl dao;
        synchronized (this) {
            if (recordDao == null) {
                recordDao = new GoalWaterDaoImpl(this);
            }
            dao = recordDao;
        }
        return dao;
    }

    /**
     * Backed by EntryDaoImpl2 in the field entryDao.
     */
    @Override
    public final EntryDao dayEntryDao() {
        if (entryDao != null) {
            return entryDao;
        }
        EntryDaoImpl2 dao;
        synchronized (this) {
            if (entryDao == null) {
                entryDao = new EntryDaoImpl2(this);
            }
            dao = entryDao;
        }
        return dao;
    }

    /**
     * Builds a TextScaleValueDao, typed as TagDao2 and cached in tagDao2.
     */
    @Override
    public final TagDao2 textScaleDao() {
        if (tagDao2 != null) {
            return tagDao2;
        }
        TextScaleValueDao dao;
        synchronized (this) {
            if (tagDao2 == null) {
                tagDao2 = new TextScaleValueDao(this);
            }
            dao = tagDao2;
        }
        return dao;
    }

    /**
     * Returns a FormFieldDaoImpl through the GoalDao type, cached in goalDao.
     */
    @Override
    public final GoalDao tagDao() {
        if (goalDao != null) {
            return goalDao;
        }
        FormFieldDaoImpl dao;
        synchronized (this) {
            if (goalDao == null) {
                goalDao = new FormFieldDaoImpl(this);
            }
            dao = goalDao;
        }
        return dao;
    }

    /**
     * A ConverterDao backs this accessor and is cached in countDao.
     */
    @Override
    public final CountDao entryNumberScaleValueDao() {
        if (countDao != null) {
            return countDao;
        }
        ConverterDao dao;
        synchronized (this) {
            if (countDao == null) {
                countDao = new ConverterDao(this);
            }
            dao = countDao;
        }
        return dao;
    }

    /**
     * Yields an AssetLinkDaoImpl kept in metricDao.
     */
    @Override
    public final MetricDao entryTextScaleValueDao() {
        if (metricDao != null) {
            return metricDao;
        }
        AssetLinkDaoImpl dao;
        synchronized (this) {
            if (metricDao == null) {
                metricDao = new AssetLinkDaoImpl(this);
            }
            dao = metricDao;
        }
        return dao;
    }

    /**
     * Served by a RecordDaoImpl cached in fastDao.
     */
    @Override
    public final FastDao fastDao() {
        if (fastDao != null) {
            return fastDao;
        }
        RecordDaoImpl dao;
        synchronized (this) {
            if (fastDao == null) {
                fastDao = new RecordDaoImpl(this);
            }
            dao = fastDao;
        }
        return dao;
    }

    /**
     * Returns a TagDao cached in the field tagGroupDao.
     */
    @Override
    public final TagGroupDao tagGroupDao() {
        if (tagGroupDao != null) {
            return tagGroupDao;
        }
        TagDao dao;
        synchronized (this) {
            if (tagGroupDao == null) {
                tagGroupDao = new TagDao(this);
            }
            dao = tagGroupDao;
        }
        return dao;
    }

    /**
     * Builds an EntryAssetDaoImpl and stores it in drinkEntryDao. This is separate from
     * drinkEntryDao(), which uses entryDao2.
     */
    @Override
    public final DrinkEntryDao entryAssetDao() {
        if (drinkEntryDao != null) {
            return drinkEntryDao;
        }
        EntryAssetDaoImpl dao;
        synchronized (this) {
            if (drinkEntryDao == null) {
                drinkEntryDao = new EntryAssetDaoImpl(this);
            }
            dao = drinkEntryDao;
        }
        return dao;
    }
}
