/*
 * Runs a SELECT of ten entry columns (by default every entry with is_draft = 0) on the
 * SQLiteConnection it gets as input and builds one DayEntryBuilder per row, each carrying six
 * lists of related rows. The statement is stepped twice. The first pass records each row's id in
 * six maps of empty lists. The statement is then reset, and the dao's six loaders get the maps on
 * the same connection. The second pass builds entries that hold the very list objects stored in
 * the maps.
 */
package app.data.store;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.LongSparseArray;
import functions.Transform;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class AllEntriesQuery
implements Transform {
    /**
     * Supplies the six relation loaders called between the two passes.
     */
    public final EntryDaoImpl2 dao;
    /**
     * Must select the ten columns at positions 0 to 9 with the entry id first, since both passes
     * read the id from position 0.
     */
    public final String sql;

    /**
     * Uses the SQL that selects every non-draft entry in ascending time order.
     */
    public AllEntriesQuery(EntryDaoImpl2 dao) {
        this(dao, "SELECT id, date_time, date_time_offset, created_at, created_at_offset, created_at_with_offset, is_daily_summary, source, portions, is_favorite FROM entries WHERE is_draft = 0 ORDER BY year ASC, month ASC, day ASC, hour ASC, minute ASC, second ASC, id ASC");
    }

    /**
     * Runs another SELECT of the same ten entry columns, such as one limited to the first entry.
     */
    public AllEntriesQuery(EntryDaoImpl2 dao, String sql) {
        this.dao = dao;
        this.sql = sql;
    }

    /**
     * Returns a List of DayEntryBuilder in the statement's row order; a query with no rows gives
     * an empty list, and the loaders are still called with empty maps.
     */
    @Override
    public final Object apply(Object input) {
        EntryDaoImpl2 dao = this.dao;
        SQLiteConnection connection = (SQLiteConnection)input;
        // Takes no parameters. Positions 0 to 9 below depend on this column list. By default rows
        // are ordered ascending, with ties broken by id.
        SQLiteStatement cursor = connection.prepare(this.sql);

        ArrayList<TagWithIndex> drinkEntries;
        ArrayList<EntryTextScaleRef> textScaleValues;
        ArrayList<DrinkRecord2> textFieldValues;
        ArrayList<WeightSummary> numberScaleValues;
        ArrayList<ScaleHolder> tagIds;
        ArrayList<EntryItem> ingredients;
        try {
            // Each map is keyed by entry id and holds one list per distinct id, so rows repeating
            // an id share a single list.
            LongSparseArray<ArrayList<TagWithIndex>> tagsMap = new LongSparseArray<ArrayList<TagWithIndex>>();
            LongSparseArray<ArrayList<EntryTextScaleRef>> textScalesMap = new LongSparseArray<ArrayList<EntryTextScaleRef>>();
            LongSparseArray<ArrayList<DrinkRecord2>> textFieldsMap = new LongSparseArray<ArrayList<DrinkRecord2>>();
            LongSparseArray<ArrayList<WeightSummary>> numberScalesMap = new LongSparseArray<ArrayList<WeightSummary>>();
            LongSparseArray<ArrayList<ScaleHolder>> assetsMap = new LongSparseArray<ArrayList<ScaleHolder>>();
            LongSparseArray<ArrayList<EntryItem>> ingredientsMap = new LongSparseArray<ArrayList<EntryItem>>();

            // The first pass only registers ids; the containsKey checks keep the first list when
            // an id comes again.
            while (cursor.step()) {
                long currentId = cursor.getLong(0);
                if (!tagsMap.containsKey(currentId)) {
                    tagsMap.put(currentId, new ArrayList<TagWithIndex>());
                }
                currentId = cursor.getLong(0);
                if (!textScalesMap.containsKey(currentId)) {
                    textScalesMap.put(currentId, new ArrayList<EntryTextScaleRef>());
                }
                currentId = cursor.getLong(0);
                if (!textFieldsMap.containsKey(currentId)) {
                    textFieldsMap.put(currentId, new ArrayList<DrinkRecord2>());
                }
                currentId = cursor.getLong(0);
                if (!numberScalesMap.containsKey(currentId)) {
                    numberScalesMap.put(currentId, new ArrayList<WeightSummary>());
                }
                currentId = cursor.getLong(0);
                if (!assetsMap.containsKey(currentId)) {
                    assetsMap.put(currentId, new ArrayList<ScaleHolder>());
                }
                currentId = cursor.getLong(0);
                if (!ingredientsMap.containsKey(currentId)) {
                    ingredientsMap.put(currentId, new ArrayList<EntryItem>());
                }
            }

            // Rewinds the statement so the second loop sees the rows again; the loaders must run
            // here, after every id is known and before entries take their lists.
            cursor.reset();
            // Each loader gets the connection and its map; entries built below hold the same list
            // objects, so whatever the loaders put in them is what the entries carry.
            dao.loadTagsWithQuantity(connection, tagsMap);
            dao.loadTextScaleValues(connection, textScalesMap);
            dao.loadTextFields(connection, textFieldsMap);
            dao.loadNumberScales(connection, numberScalesMap);
            dao.loadAssets(connection, assetsMap);
            dao.loadIngredients(connection, ingredientsMap);

            ArrayList<DayEntryBuilder> result = new ArrayList<DayEntryBuilder>();
            while (cursor.step()) {
                // Fetches the lists registered for this row's id during the first pass.
                drinkEntries = tagsMap.get(cursor.getLong(0));
                textScaleValues = textScalesMap.get(cursor.getLong(0));
                textFieldValues = textFieldsMap.get(cursor.getLong(0));
                numberScaleValues = numberScalesMap.get(cursor.getLong(0));
                tagIds = assetsMap.get(cursor.getLong(0));
                ingredients = ingredientsMap.get(cursor.getLong(0));

                DayEntryBuilder entry = new DayEntryBuilder();

                entry.id = cursor.getLong(0);
                entry.createdAtMillis = cursor.getLong(1);
                // The int cast keeps only the low 32 bits of the stored value.
                entry.createdAtOffsetSeconds = (int)cursor.getLong(2);
                entry.createdAtWithOffsetMillis = cursor.getLong(3);
                entry.createdAtWithOffsetSeconds = cursor.getLong(4);
                // created_at_with_offset is read but not stored
                cursor.getLong(5);

                // Any nonzero integer, such as 1 or 2, gives true; 0 gives false.
                entry.isSpecial = ((int)cursor.getLong(6) != 0);
                // A NULL in column 7 stays null instead of being read as text.
                if (cursor.isNull(7)) {
                    entry.note = null;
                } else {
                    entry.note = cursor.getText(7);
                }
                // The double is narrowed to float, so 0.1 becomes the nearest float, about
                // 0.100000001.
                entry.weight = (float)cursor.getDouble(8);
                entry.isPinned = ((int)cursor.getLong(9) != 0);
                entry.drinkEntries = drinkEntries;
                entry.textScaleValues = textScaleValues;
                entry.textFieldValues = textFieldValues;
                entry.numberScaleValues = numberScaleValues;
                entry.tagIds = tagIds;
                entry.ingredients = ingredients;

                result.add(entry);
            }
            List<DayEntryBuilder> resultList = result;

            return resultList;
        } finally {
            // Runs whether the reads and loaders finish or throw, so the statement is always
            // released.
            cursor.close();
        }
    }
}
