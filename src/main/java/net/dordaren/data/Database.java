package net.dordaren.data;

import androidx.room.RoomDatabase;

import app.data.store.AssetDao;
import app.data.store.ClearableDao;
import app.data.store.ClearableDao2;
import app.data.store.CountDao;
import app.data.store.DrinkDao;
import app.data.store.DrinkDao2;
import app.data.store.DrinkEntryDao;
import app.data.store.EntryDao;
import app.data.store.EntryDao2;
import app.data.store.FastDao;
import app.data.store.GoalDao;
import app.data.store.GoalDao2;
import app.data.store.IngredientDao;
import app.data.store.MetricDao;
import app.data.store.RecordDao;
import app.data.store.ResettableDao;
import app.data.store.ScaleDao;
import app.data.store.TagDao2;
import app.data.store.TagGroupDao;
import app.data.store.TextFieldDao;
import app.data.store.WeightEntryDao;

/**
 * Each abstract accessor here is backed by one lazily created instance in Database_Impl. Each
 * return type must also be a key in Database_Impl.p(); both lists currently hold the same 21
 * interfaces.
 */
public abstract class Database extends RoomDatabase {
    public abstract ResettableDao resettableDao();

    public abstract ClearableDao2 clearableDao2();

    public abstract EntryDao entryDao();

    public abstract MetricDao metricDao();

    public abstract GoalDao goalDao();

    public abstract TagDao2 tagDao2();

    public abstract CountDao countDao();

    public abstract TextFieldDao textFieldDao();

    public abstract DrinkDao drinkDao();

    public abstract DrinkDao2 drinkDao2();

    public abstract ScaleDao scaleDao();

    public abstract AssetDao assetDao();

    public abstract DrinkEntryDao drinkEntryDao();

    public abstract TagGroupDao tagGroupDao();

    public abstract IngredientDao ingredientDao();

    public abstract RecordDao recordDao();

    public abstract FastDao fastDao();

    public abstract WeightEntryDao weightEntryDao();

    public abstract ClearableDao clearableDao();

    /**
     * EntryDao2 and GoalDao2 are separate types from EntryDao and GoalDao, with their own fields
     * and instances.
     */
    public abstract EntryDao2 entryDao2();

    public abstract GoalDao2 goalDao2();
}
