/*
 * Reads and writes text scales and their values through Room. Each interface method except
 * getAllTags passes a task to DBUtil.performBlocking. The call sets read-only or writable mode and
 * whether to open a transaction. getAllTags builds on getAllGroups. loadValuesForScales fills
 * lists the caller has already seeded, keyed by text scale id, from the text_scale_values table on
 * a connection that is already open.
 */
package app.data.store;

import androidx.room.util.DBUtil;


import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.List;

import app.db.mapper.TextScalesMapper;
import app.store.EatingPaceItem;
import app.ui.binding.UtilsHelper;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.collection.LongSparseArray;
import net.dordaren.data.Database;
import workdb.dao.ScheduleRequestCallable;
import workdb.dao.StateUpdateCallable;

/**
 * Text scale DAO: every public method runs its query object through DBUtil.performBlocking on the
 * database passed in.
 */
public final class TextScaleValueDao implements TagDao2 {
    public final RoomDatabase database;

    public final TextScaleInserter converters = new TextScaleInserter();

    public final TextScaleDeleteAdapter valueCache;

    public final TextScaleUpdateAdapter scaleCache;

    public TextScaleValueDao(Database database) {
        this.database = database;
        this.valueCache = new TextScaleDeleteAdapter(8);
        this.scaleCache = new TextScaleUpdateAdapter(8);
    }

    /**
     * Appends rows into the lists already held under each scale id. Rows for an id that is not a
     * key are skipped, and an empty map returns without querying.
     */
    public final void loadValuesForScales(SQLiteConnection connection, LongSparseArray<ArrayList<TextScaleValueEntity>> valuesByScale) {
        try {
            if (valuesByScale.isEmpty()) {
                return;
            }
            // Above 999 keys the map goes to RelationUtil in chunks with a TextScalesLoader, so no
            // single statement binds more than 999 values.
            if (valuesByScale.size() > 999) {
                RelationUtil.recursiveFetchLongSparseArray(valuesByScale, true, (kotlin.jvm.functions.Function1) new TextScalesLoader(this, connection));
                return;
            }

            StringBuilder query = EatingPaceItem.builderOf("SELECT `id`,`id_text_scale`,`created_at`,`created_at_with_offset`,`created_at_offset`,`name`,`value_order` FROM `text_scale_values` WHERE `id_text_scale` IN (");

            // With keys 4, 6 and 9 this writes ?,?,? and the loop below binds them at indices 1, 2
            // and 3.
            StringUtil.appendPlaceholders(query, valuesByScale.size());

            query.append(")");

            SQLiteStatement statement = connection.prepare(query.toString());

            // Binding starts at 1 and advances once per key, in keyAt order.
            int argIndex = 1;

            for (int keyIndex = 0; keyIndex < valuesByScale.size(); ++keyIndex) {
                long key = valuesByScale.keyAt(keyIndex);
                statement.bindLong(argIndex, key);
                argIndex++;
            }

            try {
                // Looked up by name only to pick each row's list; the other reads use positions 0
                // to 6 of the SELECT list.
                int scaleColumn = UtilsHelper.getColumnIndex(statement, "id_text_scale");

                // If the column is missing, no rows are read and the seeded lists stay as they
                // were; finally still closes the statement.
                if (scaleColumn == -1) {
                    return;
                }

                long scaleId;
                while (statement.step()) {
                    scaleId = statement.getLong(scaleColumn);
                    ArrayList<TextScaleValueEntity> values = valuesByScale.get(scaleId);
                    if (values != null) {
                        TextScaleValueEntity value = new TextScaleValueEntity();
                        value.valueId = (statement.getLong(0));
                        value.textScaleId = (statement.getLong(1));
                        value.createdAtMillis = (statement.getLong(2));
                        value.createdAtWithOffset = (statement.getLong(3));
                        value.offsetMillis = (statement.getLong(4));
                        // name is the only column here checked for NULL; SQL NULL becomes a null
                        // name.
                        if (statement.isNull(5)) {
                            value.name = null;
                        } else {
                            value.name = (statement.getText(5));
                        }
                        value.valueOrder = (int) statement.getLong(6);

                        values.add(value);
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable error) {
            // The caller receives the original throwable unwrapped, checked or not.
            throw rethrow(error);
        }
    }

    @Override
    public final List findByIds(ArrayList items) {
        // Runs converters.insertAndReturnIdsList on items in a writable transaction and returns
        // that call's list.
        return DBUtil.performBlocking(this.database, false, true, connection -> converters.insertAndReturnIdsList(connection, items));
    }

    @Override
    public final List<TextScaleEntity> getAllTags() {
        // The scales of getAllGroups without their values.
        List<TextScaleBuilder> groups = getAllGroups();
        // getAllGroups makes its own performBlocking call, so this copy loop runs outside any
        // transaction; the scales keep getAllGroups' order.
        List<TextScaleEntity> scales = new ArrayList<>();
        for (TextScaleBuilder group : groups) {
            scales.add(group.textScale);
        }
        return scales;
    }

    @Override
    public final void deleteByIds(ArrayList items) {
        DatabaseLambda lambda = new DatabaseLambda(this, items, 1);
        DBUtil.performBlocking(this.database, false, true, lambda);
    }

    @Override
    public final TextScaleBuilder getTagGroup(long id) {
        ScheduleRequestCallable callable = new ScheduleRequestCallable(this, id);
        // Read-only transaction, as for getGroupsForTag and getAllGroups.
        return (TextScaleBuilder) DBUtil.performBlocking(this.database, true, true, callable);
    }

    @Override
    public final List<TextScaleBuilder> getGroupsForTag(long id) {
        TextScalesQuery query = new TextScalesQuery(this, id);
        // Built with the id, unlike getAllGroups, which builds TextScalesQuery from this DAO
        // alone.
        return (List<TextScaleBuilder>) DBUtil.performBlocking(this.database, true, true, query);
    }

    @Override
    public final void clear() {
        TextScalesMapper mapper = new TextScalesMapper(1);
        // Writable transaction; TextScalesMapper is built with 1 and is not given this DAO.
        DBUtil.performBlocking(this.database, false, true, mapper);
    }

    @Override
    public final List<TextScaleBuilder> getAllGroups() {
        TextScalesQuery query = new TextScalesQuery(this);
        return (List<TextScaleBuilder>) DBUtil.performBlocking(this.database, true, true, query);
    }

    @Override
    public final void insertAll(ArrayList items) {
        StateUpdateCallable callable = new StateUpdateCallable(this, items, 1);
        // Writable transaction, as for deleteByIds and clear.
        DBUtil.performBlocking(this.database, false, true, callable);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
