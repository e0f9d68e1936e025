/*
 * Loads non-draft entries whose stored year, month and day fall inside an inclusive date range,
 * newest first, together with six kinds of related rows. apply prepares one query, binds the range
 * and steps through the result twice. The first pass puts every entry id into six maps keyed by
 * id, each holding an empty list. The dao's loaders then receive those maps. The second pass reads
 * the same rows again and builds one DayEntryBuilder per row, attaching the lists for its id. The
 * connection arrives as the Transform argument.
 */
package app.data.store;

import functions.Transform;

import java.util.ArrayList;

public final class EntriesInRangeQuery implements Transform {
    public final EntryDaoImpl2 dao;
    public final int startYear;
    public final int startMonth;
    public final int startDay;
    public final int endYear;
    public final int endMonth;
    public final int endDay;

    public EntriesInRangeQuery(final EntryDaoImpl2 dao,
                        final int startYear, final int startMonth, final int startDay, final int endYear, final int endMonth, final int endDay) {
        this.dao = dao;
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    /**
     * The argument must be a SQLiteConnection. The returned ArrayList is empty when no entry
     * matches.
     */
    @Override
    public final Object apply(Object db) {
        EntryDaoImpl2 entryDaoImpl = this.dao;
        int startYear = this.startYear;
        int startMonth = this.startMonth;
        int startDay = this.startDay;
        int endYear = this.endYear;
        int endMonth = this.endMonth;
        int endDay = this.endDay;

        androidx.sqlite.SQLiteConnection connection;
        connection = (androidx.sqlite.SQLiteConnection) db;
        // Each bound is a year/month/day comparison split over three OR branches. Take a start of
        // 2023-05-10 and an end of 2023-06-02. A row dated 2023-05-12 passes the start test
        // through the third branch (same year and month, 12 >= 10). It passes the end test through
        // the second branch (same year, 5 < 6). Equal dates are ordered down to the second, then
        // by id.
        final String sqlquery = "SELECT id, date_time, date_time_offset, created_at, created_at_offset, created_at_with_offset, is_daily_summary, source, " +
                "portions, is_favorite FROM entries WHERE " +
                "is_draft = 0 AND (((year>?) OR (year =? AND month >?) OR (year =? AND month =? AND day >=?))" +
                "AND ((year<?) OR (year =? AND month <?) OR (year =? AND month =? AND day <=?))) " +
                "ORDER BY year DESC, month DESC, day DESC, hour DESC, minute DESC, second DESC, id DESC";
        androidx.sqlite.SQLiteStatement statement_query = connection.prepare(sqlquery);

        ArrayList list;
        try {
            // Placeholders 1–6 take the start bound and 7–12 the end bound, in the order the year,
            // month and day columns appear in the WHERE clause.
            statement_query.bindLong(1, (long) startYear);
            statement_query.bindLong(2, (long) startYear);
            statement_query.bindLong(3, (long) startMonth);
            statement_query.bindLong(4, (long) startYear);
            statement_query.bindLong(5, (long) startMonth);
            statement_query.bindLong(6, (long) startDay);
            statement_query.bindLong(7, (long) endYear);
            statement_query.bindLong(8, (long) endYear);
            statement_query.bindLong(9, (long) endMonth);
            statement_query.bindLong(10, (long) endYear);
            statement_query.bindLong(11, (long) endMonth);
            statement_query.bindLong(12, (long) endDay);

            androidx.collection.LongSparseArray tags = new androidx.collection.LongSparseArray();
            androidx.collection.LongSparseArray scales = new androidx.collection.LongSparseArray();
            androidx.collection.LongSparseArray fields = new androidx.collection.LongSparseArray();
            androidx.collection.LongSparseArray numbers = new androidx.collection.LongSparseArray();
            androidx.collection.LongSparseArray assets = new androidx.collection.LongSparseArray();
            androidx.collection.LongSparseArray ingredients = new androidx.collection.LongSparseArray();

            // First pass: create an empty list per entry id for every related table.
            while (statement_query.step()) {
                long entryId = statement_query.getLong(0);
                // The containsKey checks keep the first list made for an id, so a repeated id
                // never replaces a list already in a map.
                if (!tags.containsKey(entryId)) {
                    tags.put(entryId, new ArrayList());
                }
                entryId = statement_query.getLong(0);
                if (!scales.containsKey(entryId)) {
                    scales.put(entryId, new ArrayList());
                }
                entryId = statement_query.getLong(0);
                if (!fields.containsKey(entryId)) {
                    fields.put(entryId, new ArrayList());
                }
                entryId = statement_query.getLong(0);
                if (!numbers.containsKey(entryId)) {
                    numbers.put(entryId, new ArrayList());
                }
                entryId = statement_query.getLong(0);
                if (!assets.containsKey(entryId)) {
                    assets.put(entryId, new ArrayList());
                }
                entryId = statement_query.getLong(0);
                if (!ingredients.containsKey(entryId)) {
                    ingredients.put(entryId, new ArrayList());
                }
            }

            // reset rewinds the statement, so the second loop runs the query again with the same
            // bound values. The six loader calls sit between the passes: after every id has a
            // list, and before any list is attached to an entry.
            statement_query.reset();
            entryDaoImpl.loadTagsWithQuantity(connection, tags);
            entryDaoImpl.loadTextScaleValues(connection, scales);
            entryDaoImpl.loadTextFields(connection, fields);
            entryDaoImpl.loadNumberScales(connection, numbers);
            entryDaoImpl.loadAssets(connection, assets);
            entryDaoImpl.loadIngredients(connection, ingredients);

            // Second pass: build the entries with their loaded relations.
            list = new ArrayList();
            while (statement_query.step()) {
                // Both passes step through the same query with the same bindings, so every id read
                // here was put into all six maps by the first pass.
                ArrayList tagsValue = (ArrayList) tags.get(statement_query.getLong(0));
                ArrayList scalesValue = (ArrayList) scales.get(statement_query.getLong(0));
                ArrayList fieldsValue = (ArrayList) fields.get(statement_query.getLong(0));
                ArrayList numbersValue = (ArrayList) numbers.get(statement_query.getLong(0));
                ArrayList assetsValue = (ArrayList) assets.get(statement_query.getLong(0));
                ArrayList ingredientsValue = (ArrayList) ingredients.get(statement_query.getLong(0));

                // Columns are read by position, so any change to the SELECT list must be matched
                // in these getters.
                DayEntryBuilder entry = new DayEntryBuilder();
                entry.id = statement_query.getLong(0);
                entry.createdAtMillis = statement_query.getLong(1);
                entry.createdAtOffsetSeconds = (((int) statement_query.getLong(2)));
                entry.createdAtWithOffsetMillis = statement_query.getLong(3);
                entry.createdAtWithOffsetSeconds = statement_query.getLong(4);
                statement_query.getLong(5);
                // Integer flags become booleans by comparing them with zero. Column 8 is read as a
                // double and narrowed to float.
                entry.isSpecial = (((int) statement_query.getLong(6)) != 0);
                if (statement_query.isNull(7)) {
                    entry.note = null;
                } else {
                    entry.note = statement_query.getText(7);
                }
                entry.weight = (float) statement_query.getDouble(8);
                entry.isPinned = ((int) statement_query.getLong(9)) != 0;

                entry.drinkEntries = tagsValue;
                entry.textScaleValues = scalesValue;
                entry.textFieldValues = fieldsValue;
                entry.numberScaleValues = numbersValue;
                entry.tagIds = assetsValue;
                entry.ingredients = ingredientsValue;
                list.add(entry);
            }
        } finally {
            // Closing in finally frees the statement even when a loader or getter throws.
            statement_query.close();
        }

        return list;
    }
}
