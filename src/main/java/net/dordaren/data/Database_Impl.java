package net.dordaren.data;

import androidx.room.RoomOpenDelegateMarker;
import androidx.room.InvalidationTracker;
import g7.x_2;

import i7.f0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.DatabaseSchemaDelegate;

import app.data.store.AssetDao;
import store.AssetDao_Impl;
import app.data.store.ClearableDao;
import app.data.store.ClearableDao2;
import store.ClearableDao2_Impl;
import store.ClearableDao_Impl;
import app.data.store.CountDao;
import store.CountDao_Impl;
import app.data.store.DrinkDao;
import app.data.store.DrinkDao2;
import store.DrinkDao2_Impl;
import store.DrinkDao_Impl;
import app.data.store.DrinkEntryDao;
import store.DrinkEntryDao_Impl;
import app.data.store.EntryDao;
import app.data.store.EntryDao2;
import store.EntryDao2_Impl;
import store.EntryDao_Impl;
import app.data.store.FastDao;
import store.FastDao_Impl;
import app.data.store.GoalDao;
import app.data.store.GoalDao2;
import store.GoalDao2_Impl;
import store.GoalDao_Impl;
import app.data.store.IngredientDao;
import store.IngredientDao_Impl;
import app.data.store.MetricDao;
import store.MetricDao_Impl;
import app.data.store.RecordDao;
import store.RecordDao_Impl;
import app.data.store.ResettableDao;
import store.ResettableDao_Impl;
import app.data.store.ScaleDao;
import store.ScaleDao_Impl;
import app.data.store.TagDao2;
import store.TagDao2_Impl;
import app.data.store.TagGroupDao;
import store.TagGroupDao_Impl;
import app.data.store.TextFieldDao;
import store.TextFieldDao_Impl;
import app.data.store.WeightEntryDao;
import store.WeightEntryDao_Impl;

/**
 * Each accessor builds its DAO on the first call and then returns that same instance for the life
 * of this object. Every DAO receives this database in its constructor.
 */
public final class Database_Impl extends Database {
    /**
     * The fields are volatile so the unlocked null check in each accessor only sees a DAO once its
     * construction is complete.
     */
    public volatile ResettableDao_Impl resettableDao;
    public volatile ClearableDao2_Impl clearableDao2;
    public volatile EntryDao_Impl entryDao;
    public volatile MetricDao_Impl metricDao;
    public volatile GoalDao_Impl goalDao;
    public volatile TagDao2_Impl tagDao2;
    public volatile CountDao_Impl countDao;
    public volatile TextFieldDao_Impl textFieldDao;
    public volatile DrinkDao_Impl drinkDao;
    public volatile DrinkDao2_Impl drinkDao2;
    public volatile ScaleDao_Impl scaleDao;
    public volatile AssetDao_Impl assetDao;
    public volatile DrinkEntryDao_Impl drinkEntryDao;
    public volatile TagGroupDao_Impl tagGroupDao;
    public volatile IngredientDao_Impl ingredientDao;
    public volatile RecordDao_Impl recordDao;
    public volatile FastDao_Impl fastDao;
    public volatile WeightEntryDao_Impl weightEntryDao;
    public volatile ClearableDao_Impl clearableDao;
    public volatile EntryDao2_Impl entryDao2;
    public volatile GoalDao2_Impl goalDao2;

    /**
     * Double-checked lazy creation: the common path reads the field without locking, and the lock
     * is taken only while the field is still null.
     */
    @Override
    public final TextFieldDao textFieldDao() {
        if (textFieldDao != null) {
            return textFieldDao;
        }
        TextFieldDao_Impl dao;
        synchronized (this) {
            // This is re-checked under the lock because another thread may create the DAO between
            // the first check and entering the monitor. Without it, two instances could be built.
            if (textFieldDao == null) {
                textFieldDao = new TextFieldDao_Impl(this);
            }
            // The value is copied to a local inside the lock, so the method returns exactly what
            // it saw there.
            dao = textFieldDao;
        }
        return dao;
    }

    /**
     * Ignores the map and returns a new, empty list on every call.
     */
    @Override
    public final java.util.List i(java.util.LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final void clearAllTables() {
        // Must stay identical to the names passed to InvalidationTracker in f(), with the same 21 tables in the
        // same order. A table missing here is absent from what is handed to x_2.
        String[] tableNames = {"entries", "tags", "tag_groups", "text_scales", "text_scale_values", "number_scales",
                "text_fields", "entries_to_tags", "entries_to_text_scale_values", "entries_to_number_scales",
                "entries_to_text_fields", "water_entries", "weight_entries", "goals", "assets", "entries_to_assets",
                "goal_success_weeks", "fasts", "drinks", "drink_entries", "ingredients"};
        // If either superclass call throws, f0_2.a is never reached.
        super.a();
        super.b();
        f0_2.a(new x_2(this, tableNames, null));
    }

    /**
     * Every DAO interface returned by Database is a key with an empty list, so a new accessor
     * needs a new entry here. The _Impl classes are never keys.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> p() {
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
     * Returns a new DatabaseSchemaDelegate bound to this database on each call.
     */
    @Override
    public final RoomOpenDelegateMarker g() {
        return new DatabaseSchemaDelegate(this);
    }

    /**
     * This uses the same double-checked pattern as textFieldDao(), as do all the other DAO
     * accessors in this class.
     */
    @Override
    public final WeightEntryDao weightEntryDao() {
        if (weightEntryDao != null) {
            return weightEntryDao;
        }
        WeightEntryDao_Impl dao;
        synchronized (this) {
            if (weightEntryDao == null) {
                weightEntryDao = new WeightEntryDao_Impl(this);
            }
            dao = weightEntryDao;
        }
        return dao;
    }

    @Override
    public final AssetDao assetDao() {
        if (assetDao != null) {
            return assetDao;
        }
        AssetDao_Impl dao;
        synchronized (this) {
            if (assetDao == null) {
                assetDao = new AssetDao_Impl(this);
            }
            dao = assetDao;
        }
        return dao;
    }

    /**
     * Returns a new, empty set on each call.
     */
    @Override
    public final Set<Class<Object>> n() {
        return new HashSet();
    }

    @Override
    public final IngredientDao ingredientDao() {
        if (ingredientDao != null) {
            return ingredientDao;
        }
        IngredientDao_Impl dao;
        synchronized (this) {
            if (ingredientDao == null) {
                ingredientDao = new IngredientDao_Impl(this);
            }
            dao = ingredientDao;
        }
        return dao;
    }

    @Override
    public final ClearableDao clearableDao() {
        if (clearableDao != null) {
            return clearableDao;
        }
        ClearableDao_Impl dao;
        synchronized (this) {
            if (clearableDao == null) {
                clearableDao = new ClearableDao_Impl(this);
            }
            dao = clearableDao;
        }
        return dao;
    }

    /**
     * Builds InvalidationTracker from three parts: an empty first map, a second map from each lower-case dbview
     * name to a set of table names, and the 21 table names. Unlike IconDatabase_Impl.f(), the
     * first map stays empty here.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        java.util.HashMap hashMap = new java.util.HashMap(0);
        // The capacity is only a hint. With the default 0.75 load factor, capacity 4 gives a
        // threshold of 3, so the fourth put resizes the table to 8. Each HashSet(2) likewise
        // resizes on its second add.
        java.util.HashMap hashMap2 = new java.util.HashMap(4);
        HashSet set = new HashSet(2);
        set.add("entries_to_text_scale_values");
        set.add("text_scale_values");
        // Each set holds exactly two names, and both are also in the 21-name list passed below.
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
        // The table order here matches tableNames in d(). Keep both lists in step when adding or
        // renaming a table.
        return new InvalidationTracker(this, hashMap, hashMap2, "entries", "tags", "tag_groups", "text_scales", "text_scale_values", "number_scales", "text_fields", "entries_to_tags", "entries_to_text_scale_values", "entries_to_number_scales", "entries_to_text_fields", "water_entries", "weight_entries", "goals", "assets", "entries_to_assets", "goal_success_weeks", "fasts", "drinks", "drink_entries", "ingredients");
    }

    @Override
    public final ResettableDao resettableDao() {
        if (resettableDao != null) {
            return resettableDao;
        }
        ResettableDao_Impl dao;
        synchronized (this) {
            if (resettableDao == null) {
                resettableDao = new ResettableDao_Impl(this);
            }
            dao = resettableDao;
        }
        return dao;
    }

    @Override
    public final EntryDao2 entryDao2() {
        if (entryDao2 != null) {
            return entryDao2;
        }
        EntryDao2_Impl dao;
        synchronized (this) {
            if (entryDao2 == null) {
                entryDao2 = new EntryDao2_Impl(this);
            }
            dao = entryDao2;
        }
        return dao;
    }

    @Override
    public final DrinkDao drinkDao() {
        if (drinkDao != null) {
            return drinkDao;
        }
        DrinkDao_Impl dao;
        synchronized (this) {
            if (drinkDao == null) {
                drinkDao = new DrinkDao_Impl(this);
            }
            dao = drinkDao;
        }
        return dao;
    }

    @Override
    public final GoalDao2 goalDao2() {
        if (goalDao2 != null) {
            return goalDao2;
        }
        GoalDao2_Impl dao;
        synchronized (this) {
            if (goalDao2 == null) {
                goalDao2 = new GoalDao2_Impl(this);
            }
            dao = goalDao2;
        }
        return dao;
    }

    @Override
    public final ScaleDao scaleDao() {
        if (scaleDao != null) {
            return scaleDao;
        }
        ScaleDao_Impl dao;
        synchronized (this) {
            if (scaleDao == null) {
                scaleDao = new ScaleDao_Impl(this);
            }
            dao = scaleDao;
        }
        return dao;
    }

    @Override
    public final ClearableDao2 clearableDao2() {
        if (clearableDao2 != null) {
            return clearableDao2;
        }
        ClearableDao2_Impl dao;
        synchronized (this) {
            if (clearableDao2 == null) {
                clearableDao2 = new ClearableDao2_Impl(this);
            }
            dao = clearableDao2;
        }
        return dao;
    }

    @Override
    public final DrinkDao2 drinkDao2() {
        if (drinkDao2 != null) {
            return drinkDao2;
        }
        DrinkDao2_Impl dao;
        synchronized (this) {
            if (drinkDao2 == null) {
                drinkDao2 = new DrinkDao2_Impl(this);
            }
            dao = drinkDao2;
        }
        return dao;
    }

    @Override
    public final RecordDao recordDao() {
        if (recordDao != null) {
            return recordDao;
        }
        RecordDao_Impl dao;
        synchronized (this) {
            if (recordDao == null) {
                recordDao = new RecordDao_Impl(this);
            }
            dao = recordDao;
        }
        return dao;
    }

    @Override
    public final EntryDao entryDao() {
        if (entryDao != null) {
            return entryDao;
        }
        EntryDao_Impl dao;
        synchronized (this) {
            if (entryDao == null) {
                entryDao = new EntryDao_Impl(this);
            }
            dao = entryDao;
        }
        return dao;
    }

    @Override
    public final TagDao2 tagDao2() {
        if (tagDao2 != null) {
            return tagDao2;
        }
        TagDao2_Impl dao;
        synchronized (this) {
            if (tagDao2 == null) {
                tagDao2 = new TagDao2_Impl(this);
            }
            dao = tagDao2;
        }
        return dao;
    }

    @Override
    public final GoalDao goalDao() {
        if (goalDao != null) {
            return goalDao;
        }
        GoalDao_Impl dao;
        synchronized (this) {
            if (goalDao == null) {
                goalDao = new GoalDao_Impl(this);
            }
            dao = goalDao;
        }
        return dao;
    }

    @Override
    public final CountDao countDao() {
        if (countDao != null) {
            return countDao;
        }
        CountDao_Impl dao;
        synchronized (this) {
            if (countDao == null) {
                countDao = new CountDao_Impl(this);
            }
            dao = countDao;
        }
        return dao;
    }

    @Override
    public final MetricDao metricDao() {
        if (metricDao != null) {
            return metricDao;
        }
        MetricDao_Impl dao;
        synchronized (this) {
            if (metricDao == null) {
                metricDao = new MetricDao_Impl(this);
            }
            dao = metricDao;
        }
        return dao;
    }

    @Override
    public final FastDao fastDao() {
        if (fastDao != null) {
            return fastDao;
        }
        FastDao_Impl dao;
        synchronized (this) {
            if (fastDao == null) {
                fastDao = new FastDao_Impl(this);
            }
            dao = fastDao;
        }
        return dao;
    }

    @Override
    public final TagGroupDao tagGroupDao() {
        if (tagGroupDao != null) {
            return tagGroupDao;
        }
        TagGroupDao_Impl dao;
        synchronized (this) {
            if (tagGroupDao == null) {
                tagGroupDao = new TagGroupDao_Impl(this);
            }
            dao = tagGroupDao;
        }
        return dao;
    }

    @Override
    public final DrinkEntryDao drinkEntryDao() {
        if (drinkEntryDao != null) {
            return drinkEntryDao;
        }
        DrinkEntryDao_Impl dao;
        synchronized (this) {
            if (drinkEntryDao == null) {
                drinkEntryDao = new DrinkEntryDao_Impl(this);
            }
            dao = drinkEntryDao;
        }
        return dao;
    }
}
