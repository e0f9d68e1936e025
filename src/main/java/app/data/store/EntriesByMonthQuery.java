/*
 * Loads the non-draft entries of one year and month, newest first, and builds a DayEntryBuilder
 * for each with six kinds of related rows attached. It steps the same prepared statement twice.
 * The first pass fills six LongSparseArrays keyed by entry id with empty lists, the dao loaders
 * then receive those maps on the same connection, and the second pass reads each row's columns and
 * attaches the matching lists. The loaders run between the passes, so every map is complete before
 * any loader sees it.
 */
package app.data.store;

import functions.Transform;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;

public final class EntriesByMonthQuery implements Transform {
    public final EntryDaoImpl2 dao;
    /**
     * Bound as the second SQL parameter, even though the constructor takes year before month.
     */
    public final int month;
    public final int year;

    public EntriesByMonthQuery(EntryDaoImpl2 dao, int year, int month) {
        this.dao = dao;
        this.year = year;
        this.month = month;
    }

    @Override // Transform
    public final Object apply(Object obj) {
        try {
            int i = this.year;
            int i2 = this.month;
            androidx.sqlite.SQLiteConnection conn = (androidx.sqlite.SQLiteConnection) obj;
            androidx.sqlite.SQLiteStatement statement = conn.prepare("SELECT id, date_time, date_time_offset, created_at, created_at_offset, created_at_with_offset, is_daily_summary, source, portions, is_favorite FROM entries WHERE is_draft = 0 AND year =? AND month =? ORDER BY year DESC, month DESC, day DESC, hour DESC, minute DESC, second DESC, id DESC");
            ArrayList<DayEntryBuilder> arrayList;
            try {
                // Year fills the first placeholder and month the second, in the order of the WHERE
                // clause.
                statement.bindLong(1, i);
                statement.bindLong(2, i2);
                LongSparseArray<ArrayList<TagWithIndex>> tagMap = new LongSparseArray<>();
                LongSparseArray<ArrayList<EntryTextScaleRef>> textScaleMap = new LongSparseArray<>();
                LongSparseArray<ArrayList<DrinkRecord2>> textFieldMap = new LongSparseArray<>();
                LongSparseArray<ArrayList<WeightSummary>> numberScaleMap = new LongSparseArray<>();
                LongSparseArray<ArrayList<ScaleHolder>> assetMap = new LongSparseArray<>();
                LongSparseArray<ArrayList<EntryItem>> ingredientMap = new LongSparseArray<>();
                // First pass registers every entry id so the related rows can be loaded in bulk.
                while (statement.step()) {
                    long tagKey = statement.getLong(0);
                    // An id already present keeps its list, so a repeated id does not replace it.
                    if (!tagMap.containsKey(tagKey)) {
                        tagMap.put(tagKey, new ArrayList<>());
                    }
                    long textScaleKey = statement.getLong(0);
                    if (!textScaleMap.containsKey(textScaleKey)) {
                        textScaleMap.put(textScaleKey, new ArrayList<>());
                    }
                    long textFieldKey = statement.getLong(0);
                    if (!textFieldMap.containsKey(textFieldKey)) {
                        textFieldMap.put(textFieldKey, new ArrayList<>());
                    }
                    long numberScaleKey = statement.getLong(0);
                    if (!numberScaleMap.containsKey(numberScaleKey)) {
                        numberScaleMap.put(numberScaleKey, new ArrayList<>());
                    }
                    long assetKey = statement.getLong(0);
                    if (!assetMap.containsKey(assetKey)) {
                        assetMap.put(assetKey, new ArrayList<>());
                    }
                    long ingredientKey = statement.getLong(0);
                    if (!ingredientMap.containsKey(ingredientKey)) {
                        ingredientMap.put(ingredientKey, new ArrayList<>());
                    }
                }
                // reset rewinds the statement to before its first row and keeps the bound year and
                // month, so the second loop re-runs the same query.
                statement.reset();
                // Each loader gets the connection and one map of entry id to empty list. When the
                // month has no entries, the maps are empty.
                this.dao.loadTagsWithQuantity(conn, tagMap);
                this.dao.loadTextScaleValues(conn, textScaleMap);
                this.dao.loadTextFields(conn, textFieldMap);
                this.dao.loadNumberScales(conn, numberScaleMap);
                this.dao.loadAssets(conn, assetMap);
                this.dao.loadIngredients(conn, ingredientMap);
                // Created here, so an empty month returns an empty list rather than null.
                arrayList = new ArrayList<>();
                while (statement.step()) {
                    long tagKey = statement.getLong(0);
                    // get returns the list the first pass put under this id, which is the same
                    // object the loaders were given, or null for an id not seen then.
                    ArrayList<TagWithIndex> tagQuantities = tagMap.get(tagKey);
                    long textScaleKey = statement.getLong(0);
                    ArrayList<EntryTextScaleRef> textScales = textScaleMap.get(textScaleKey);
                    long textFieldKey = statement.getLong(0);
                    ArrayList<DrinkRecord2> textFields = textFieldMap.get(textFieldKey);
                    long numberScaleKey = statement.getLong(0);
                    ArrayList<WeightSummary> numberScales = numberScaleMap.get(numberScaleKey);
                    long assetKey = statement.getLong(0);
                    ArrayList<ScaleHolder> assets = assetMap.get(assetKey);
                    long ingredientKey = statement.getLong(0);
                    ArrayList<EntryItem> ingredients = ingredientMap.get(ingredientKey);

                    DayEntryBuilder item = new DayEntryBuilder();
                    // Columns are read by position in SELECT order, so changing the SELECT list
                    // means changing these indexes: date_time goes to createdAtMillis,
                    // date_time_offset to createdAtOffsetSeconds, created_at to
                    // createdAtWithOffsetMillis and created_at_offset to
                    // createdAtWithOffsetSeconds.
                    item.id = statement.getLong(0);
                    item.createdAtMillis = statement.getLong(1);
                    item.createdAtOffsetSeconds = (int) statement.getLong(2);
                    item.createdAtWithOffsetMillis = statement.getLong(3);
                    item.createdAtWithOffsetSeconds = statement.getLong(4);
                    // created_at_with_offset is read but not kept.
                    statement.getLong(5);
                    // is_daily_summary becomes isSpecial. Any non-zero value counts as true, so 2
                    // gives true and 0 gives false.
                    item.isSpecial = ((int) statement.getLong(6)) != 0;
                    if (statement.isNull(7)) {
                        item.note = null;
                    } else {
                        item.note = statement.getText(7);
                    }
                    // portions is read as a double and narrowed to the float weight. is_favorite
                    // then fills isPinned the same way isSpecial is filled.
                    item.weight = (float) statement.getDouble(8);
                    item.isPinned = ((int) statement.getLong(9)) != 0;
                    item.drinkEntries = tagQuantities;
                    item.textScaleValues = textScales;
                    item.textFieldValues = textFields;
                    item.numberScaleValues = numberScales;
                    item.tagIds = assets;
                    item.ingredients = ingredients;
                    arrayList.add(item);
                }
            } finally {
                statement.close();
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable, checked or not, is thrown as it is. The
        // caller's throw keyword only lets the compiler treat that branch as ending.
        throw (T) thrown;
    }
}
