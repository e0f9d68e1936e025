/*
 * Declares the Room database as abstract accessors, one for each data-access interface, and
 * Database_Impl implements every one of them. Callers reach every query object only through these
 * methods. Database_Impl also shows which concrete class backs each accessor and that each object
 * is built on first use and then reused.
 */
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

public abstract class Database extends RoomDatabase {
    public abstract ResettableDao entryTagDao();

    public abstract ClearableDao2 entryTextFieldValueDao();

    public abstract EntryDao dayEntryDao();

    public abstract MetricDao entryTextScaleValueDao();

    /**
     * Accessor names and return types do not line up here. tagDao() returns a GoalDao, and
     * goalDao() returns a RecordDao. Go by the return type when choosing an accessor.
     */
    public abstract GoalDao tagDao();

    public abstract TagDao2 textScaleDao();

    public abstract CountDao entryNumberScaleValueDao();

    public abstract TextFieldDao textFieldDao();

    public abstract DrinkDao drinkDao();

    public abstract DrinkDao2 assetDao();

    public abstract ScaleDao goalSuccessWeekDao();

    public abstract AssetDao waterEntryDao();

    public abstract DrinkEntryDao entryAssetDao();

    public abstract TagGroupDao tagGroupDao();

    public abstract IngredientDao entryIngredientDao();

    public abstract RecordDao goalDao();

    public abstract FastDao fastDao();

    public abstract WeightEntryDao weightEntryDao();

    public abstract ClearableDao textScaleValueDao();

    public abstract EntryDao2 drinkEntryDao();

    public abstract GoalDao2 numberScaleDao();
}
