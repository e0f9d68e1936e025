/*
 * Returns the non-draft entries of one calendar day, each as a DayEntryBuilder carrying six lists
 * of related rows. The year, month and day given at construction are bound to the query. The
 * statement is stepped once to register every entry id in six maps, then reset, then passed with
 * the connection to the dao's loaders. It is then stepped again to build the entries in
 * newest-first order.
 */
package app.data.store;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.LongSparseArray;
import functions.Transform;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class EntriesByDateQuery implements Transform {
    public final EntryDaoImpl2 dao;
    /**
     * Compared directly with the year, month and day columns, so the three values must use the
     * same numbering as the stored rows.
     */
    public final int year;
    public final int month;
    public final int day;

    public EntriesByDateQuery(EntryDaoImpl2 dao, int year, int month, int day) {
        this.dao = dao;
        this.year = year;
        this.month = month;
        this.day = day;
    }
    @Override
    public final Object apply(Object input) {
        EntryDaoImpl2 dao = this.dao;
        int year = this.year;
        int month = this.month;
        int day = this.day;
        SQLiteConnection conn = (SQLiteConnection)input;
        // Placeholders are numbered from 1; since every row shares one day, the ORDER BY sorts by
        // time of day and then id, both descending, so 18:05 comes before 09:30.
        SQLiteStatement statement = conn.prepare("SELECT id, date_time, date_time_offset, created_at, created_at_offset, created_at_with_offset, is_daily_summary, source, portions, is_favorite FROM entries WHERE is_draft = 0 AND year =? AND month =? AND day =? ORDER BY year DESC, month DESC, day DESC, hour DESC, minute DESC, second DESC, id DESC");

        ArrayList<TagWithIndex> drinkEntries;
        ArrayList<EntryTextScaleRef> textScaleValues;
        ArrayList<DrinkRecord2> textFieldValues;
        ArrayList<WeightSummary> numberScaleValues;
        ArrayList<ScaleHolder> tagIds;
        ArrayList<EntryItem> ingredients;

        try {
            // Values must be bound before the first step; each int widens to long unchanged.
            statement.bindLong(1, year);
            statement.bindLong(2, month);
            statement.bindLong(3, day);

            // One map per relation, each mapping an entry id to a list that starts empty.
            LongSparseArray<ArrayList<TagWithIndex>> tagsMap = new LongSparseArray<ArrayList<TagWithIndex>>();
            LongSparseArray<ArrayList<EntryTextScaleRef>> textScalesMap = new LongSparseArray<ArrayList<EntryTextScaleRef>>();
            LongSparseArray<ArrayList<DrinkRecord2>> textFieldsMap = new LongSparseArray<ArrayList<DrinkRecord2>>();
            LongSparseArray<ArrayList<WeightSummary>> numberScalesMap = new LongSparseArray<ArrayList<WeightSummary>>();
            LongSparseArray<ArrayList<ScaleHolder>> assetsMap = new LongSparseArray<ArrayList<ScaleHolder>>();
            LongSparseArray<ArrayList<EntryItem>> ingredientsMap = new LongSparseArray<ArrayList<EntryItem>>();

            // A repeated id keeps its first list because of the containsKey checks.
            while (statement.step()) {
                long currentId = statement.getLong(0);
                if (!tagsMap.containsKey(currentId)) {
                    tagsMap.put(currentId, new ArrayList<TagWithIndex>());
                }
                currentId = statement.getLong(0);
                if (!textScalesMap.containsKey(currentId)) {
                    textScalesMap.put(currentId, new ArrayList<EntryTextScaleRef>());
                }
                currentId = statement.getLong(0);
                if (!textFieldsMap.containsKey(currentId)) {
                    textFieldsMap.put(currentId, new ArrayList<DrinkRecord2>());
                }
                currentId = statement.getLong(0);
                if (!numberScalesMap.containsKey(currentId)) {
                    numberScalesMap.put(currentId, new ArrayList<WeightSummary>());
                }
                currentId = statement.getLong(0);
                if (!assetsMap.containsKey(currentId)) {
                    assetsMap.put(currentId, new ArrayList<ScaleHolder>());
                }
                currentId = statement.getLong(0);
                if (!ingredientsMap.containsKey(currentId)) {
                    ingredientsMap.put(currentId, new ArrayList<EntryItem>());
                }
            }

            // Reset keeps the bound values, so the second pass reruns the same day's query.
            statement.reset();
            // The loaders must finish before the second pass, because entries take the list
            // objects from the maps as they stand then.
            dao.loadTagsWithQuantity(conn, tagsMap);
            dao.loadTextScaleValues(conn, textScalesMap);
            dao.loadTextFields(conn, textFieldsMap);
            dao.loadNumberScales(conn, numberScalesMap);
            dao.loadAssets(conn, assetsMap);
            dao.loadIngredients(conn, ingredientsMap);

            ArrayList<DayEntryBuilder> result = new ArrayList<DayEntryBuilder>();
            while (statement.step()) {
                // Fetches the lists registered for this row's id during the first pass.
                drinkEntries = tagsMap.get(statement.getLong(0));
                textScaleValues = textScalesMap.get(statement.getLong(0));
                textFieldValues = textFieldsMap.get(statement.getLong(0));
                numberScaleValues = numberScalesMap.get(statement.getLong(0));
                tagIds = assetsMap.get(statement.getLong(0));
                ingredients = ingredientsMap.get(statement.getLong(0));

                DayEntryBuilder entry = new DayEntryBuilder();
                entry.id = statement.getLong(0);
                entry.createdAtMillis = statement.getLong(1);
                // The int cast keeps only the low 32 bits of the stored value.
                entry.createdAtOffsetSeconds = (int)statement.getLong(2);
                entry.createdAtWithOffsetMillis = statement.getLong(3);
                entry.createdAtWithOffsetSeconds = statement.getLong(4);
                // created_at_with_offset is read but not stored
                statement.getLong(5);

                // Any nonzero integer gives true, for example 1 or 5; only 0 gives false.
                entry.isSpecial = ((int)statement.getLong(6) != 0);
                // A NULL in column 7 stays null instead of being read as text.
                if (statement.isNull(7)) {
                    entry.note = null;
                } else {
                    entry.note = statement.getText(7);
                }
                // The double is narrowed to float, losing precision beyond about seven significant
                // digits.
                entry.weight = (float)statement.getDouble(8);
                entry.isPinned = ((int)statement.getLong(9) != 0);
                entry.drinkEntries = drinkEntries;
                entry.textScaleValues = textScaleValues;
                entry.textFieldValues = textFieldValues;
                entry.numberScaleValues = numberScaleValues;
                entry.tagIds = tagIds;
                entry.ingredients = ingredients;
                result.add(entry);
            }

            List<DayEntryBuilder> resultList = result;

            // A day with no entries gives an empty list, and the loaders still run on empty maps.
            return resultList;
        } finally {
            // Runs whether binding, loading or mapping throws, so the statement is always
            // released.
            statement.close();
        }
    }

}
