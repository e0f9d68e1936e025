/*
 * Stores and reads drink entries. Each public method wraps its work in a function of a
 * SQLiteConnection and runs it with DBUtil.performBlocking. Queries pass true for the read-only
 * flag and writes pass false; getCount alone runs outside a transaction. The adapters built in the
 * constructor do the batch writes, and the query classes map rows to DrinkEntryBuilder objects.
 * loadDrinkViewsByIds fills a map of TagEntryRef values holding drinks, splitting large maps into
 * chunks.
 */
package app.data.store;

import androidx.room.util.DBUtil;

import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import app.store.EatingPaceItem;
import kotlin.Unit;


import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.Database_Impl;

/**
 * Drink entry storage; every public operation hands its work object to DBUtil.performBlocking on the
 * shared database.
 */
public final class DrinkEntryViewDao implements EntryDao2 {
    public final Database_Impl __db;
    /**
     * Inserts entries and returns their ids; findByIds uses it.
     */
    public final DrinkEntryInsertAdapter __converters;
    public final MultiTableAdapter __multiTableAdapter;
    /**
     * insertAll uses this to write a whole list in one call.
     */
    public final DrinkEntryUpdateAdapter __updateAdapter;

    public DrinkEntryViewDao(Database_Impl database_Impl) {
        this.__db = database_Impl;
        this.__converters = new DrinkEntryInsertAdapter();
        this.__multiTableAdapter = new MultiTableAdapter(0);
        this.__updateAdapter = new DrinkEntryUpdateAdapter(8);
    }

    /**
     * Fills drinksById in place. Each key found in the view gets a new TagEntryRef holding its
     * drink, which replaces the old value. Keys with no row keep their current value.
     */
    public final void loadDrinkViewsByIds(SQLiteConnection sqlConnection, LongSparseArray<TagEntryRef> drinksById) {
        int recordTypeOrdinal;
        // An empty map needs no query and is left as it is.
        if (drinksById.isEmpty()) {
            return;
        }
        // The query binds one parameter per key. Above 999 keys, which is SQLite's long-standing
        // default parameter limit, the map goes to RelationUtil.recursiveFetchMap, which calls back here in chunks.
        if (drinksById.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(drinksById, false, map -> {
                loadDrinkViewsByIds(sqlConnection, map);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder newStringBuilder = EatingPaceItem.builderOf("SELECT `id`,`created_at`,`created_at_with_offset`,`created_at_offset`,`id_predefined_drink`,`name`,`icon_name`,`color_code`,`max_volume`,`hydration`,`is_visible`,`form_order`,`calories_per_liter` FROM `DbViewDrinkEntryToDrink` WHERE `id` IN (");
        // Adds one ? per key, so three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(newStringBuilder, drinksById.size());
        newStringBuilder.append(")");
        SQLiteStatement statement = sqlConnection.prepare(newStringBuilder.toString());
        // SQLite parameters are numbered from 1. Keys are bound in the map's index order, matching
        // the placeholders one to one.
        int argIndex = 1;
        for (int i = 0; i < drinksById.size(); i++) {
            statement.bindLong(argIndex, drinksById.keyAt(i));
            argIndex++;
        }
        try {
            recordTypeOrdinal = app.ui.binding.UtilsHelper.getColumnIndex(statement, "id");
            // Without an id column no row can be matched to a key, so the map stays unchanged; the
            // finally block still closes the statement.
            if (recordTypeOrdinal == -1) {
                return;
            }
            while (statement.step()) {
                // A NULL id stays null, and the check below skips the row.
                Long key = null;
                if (!statement.isNull(recordTypeOrdinal)) {
                    key = Long.valueOf(statement.getLong(recordTypeOrdinal));
                }
                // Only rows whose id is one of the requested keys are kept.
                if (key != null && drinksById.containsKey(key.longValue())) {
                    // A row with all thirteen columns null gives a null drink. A TagEntryRef is
                    // still stored for that key.
                    DrinkRecord drinkRecord = statement.isNull(0) && statement.isNull(1) && statement.isNull(2) && statement.isNull(3) && statement.isNull(4) && statement.isNull(5) && statement.isNull(6) && statement.isNull(7) && statement.isNull(8) && statement.isNull(9) && statement.isNull(10) && statement.isNull(11) && statement.isNull(12) ? null : new DrinkRecord();
                    if (drinkRecord != null) {
                        // Columns are read by fixed position, matching the order of the SELECT
                        // list. Changing that list means changing every index here.
                        drinkRecord.id = statement.getLong(0);
                        drinkRecord.createdAt = statement.getLong(1);
                        drinkRecord.createdAtWithOffset = statement.getLong(2);
                        drinkRecord.createdAtOffset = statement.getLong(3);
                        drinkRecord.predefinedDrinkId = (int) statement.getLong(4);
                        if (statement.isNull(5)) {
                            drinkRecord.name = null;
                        } else {
                            drinkRecord.name = statement.getText(5);
                        }
                        if (statement.isNull(6)) {
                            drinkRecord.iconName = null;
                        } else {
                            drinkRecord.iconName = statement.getText(6);
                        }
                        if (statement.isNull(7)) {
                            drinkRecord.colorCode = null;
                        } else {
                            drinkRecord.colorCode = statement.getText(7);
                        }
                        drinkRecord.maxVolume = (float) statement.getDouble(8);
                        drinkRecord.hydration = (float) statement.getDouble(9);
                        // Any nonzero is_visible value reads as true.
                        drinkRecord.visible = ((int) statement.getLong(10)) != 0;
                        drinkRecord.formOrder = (int) statement.getLong(11);
                        drinkRecord.caloriesPerLiter = (float) statement.getDouble(12);
                    }
                    TagEntryRef eventParams = new TagEntryRef();
                    eventParams.tag = drinkRecord;
                    // Replaces whatever value the key held before.
                    drinksById.put(key.longValue(), eventParams);
                }
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public final void deleteAll() {
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM drink_entries");
            try {
                // The step result of the DELETE is returned only to fit the function type, and
                // performBlocking's result is discarded.
                return statement.step();
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public final void deleteById(long id) {
        // Runs the delete in a writing transaction; the query object carries the id.
        DBUtil.performBlocking(this.__db, false, true, new DrinkEntriesDeleteQuery(id));
    }

    @Override
    public final List<DrinkEntryBuilder> findByDate(int year, int month, int day) {
        // The flags mark the work read-only and run it inside a transaction.
        return (List) DBUtil.performBlocking(this.__db, true, true, new DrinkEntriesByDayQuery(this, year, month, day));
    }

    @Override
    public final DrinkEntryBuilder findById(long id) {
        return (DrinkEntryBuilder) DBUtil.performBlocking(this.__db, true, true, new DrinkEntryQuery(this, id));
    }

    @Override
    public final DrinkEntryBuilder findFirst() {
        // Oldest entry, ordered by date and then time. SQLite sorts NULL first in ascending order,
        // so an entry without an hour on the earliest day comes before the timed entries of that
        // day.
        return DBUtil.performBlocking(this.__db, true, true, connection -> firstOf(connection, "SELECT * FROM drink_entries ORDER BY year ASC, month ASC, day ASC, hour ASC, minute ASC LIMIT 1"));
    }

    @Override
    public final void insertAll(ArrayList list) {
        // Hands the whole list to the update adapter inside one writing transaction.
        DBUtil.performBlocking(this.__db, false, true, connection -> __updateAdapter.handleMultiple(connection, list));
    }

    @Override
    public final List<DrinkEntryBuilder> findAllSorted() {
        // Uses the SQL built into DrinkEntriesQuery's one-argument constructor.
        return (List) DBUtil.performBlocking(this.__db, true, true, new DrinkEntriesQuery(this));
    }

    @Override
    public final int getCount() {
        // Runs read-only and outside a transaction. The boxed Integer is unboxed, so a null result
        // would throw.
        return ((Integer) DBUtil.performBlocking(this.__db, true, false, new DrinkEntryCountQuery())).intValue();
    }

    @Override
    public final List<DrinkEntryBuilder> findInRange(int year, int month) {
        // Entries of one month, as selected by DrinkEntriesByMonthQuery.
        return (List) DBUtil.performBlocking(this.__db, true, true, new DrinkEntriesByMonthQuery(this, year, month));
    }

    @Override
    public final List<DrinkEntryBuilder> findInDateRange(int fromYear, int fromMonth, int fromDay, int toYear, int toMonth, int toDay) {
        return (List) DBUtil.performBlocking(this.__db, true, true, new DrinkEntriesQuery2(this, fromYear, fromMonth, fromDay, toYear, toMonth, toDay));
    }

    @Override
    public final DrinkEntryBuilder findLatest() {
        // Newest entry. In descending order SQLite puts NULL last, so on the latest day an untimed
        // entry comes after the timed ones.
        return DBUtil.performBlocking(this.__db, true, true, connection -> firstOf(connection, "SELECT * FROM drink_entries ORDER BY year DESC, month DESC, day DESC, hour DESC, minute DESC LIMIT 1"));
    }

    @Override
    public final List findByIds(ArrayList arrayList) {
        // Inserts the list through __converters and returns the ids it reports, all in a writing
        // transaction.
        return DBUtil.performBlocking(this.__db, false, true, connection -> __converters.insertAndReturnIdsList(connection, arrayList));
    }

    @Override
    public final List findAll() {
        // There is no ORDER BY, so rows come in whatever order SQLite returns them.
        return (List) DBUtil.performBlocking(this.__db, true, true, new DrinkEntriesQuery(this, "SELECT * FROM drink_entries"));
    }

    @Override
    public final void deleteByIds(ArrayList arrayList) {
        // EntryReplaceWork receives this DAO and the list and runs in a writing transaction.
        DBUtil.performBlocking(this.__db, false, true, new EntryReplaceWork(this, arrayList));
    }

    /**
     * The first drink entry the query returns, with its drink, or null when it returns none.
     */
    private DrinkEntryBuilder firstOf(SQLiteConnection connection, String sql) {
        // Runs on the connection that performBlocking supplied, so it shares that transaction. The
        // callers' LIMIT 1 keeps the list to at most one entry.
        List entries = (List) new DrinkEntriesQuery(this, sql).apply(connection);
        return entries.isEmpty() ? null : (DrinkEntryBuilder) entries.get(0);
    }
}
