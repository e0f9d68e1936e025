/*
 * Implements GoalDao2 over the number_scales table through Room's DBUtil.performBlocking, passing
 * each call's work as a task that receives a SQLiteConnection. Writes go through three adapters
 * created once in the constructor and shared by all calls. Reads use row-mapping tasks, one of
 * which is readAll in this class. The boolean pair selects either a read-only connection without a
 * transaction or a writable one inside a transaction.
 */
package app.data.store;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.ui.binding.UtilsHelper;
import net.dordaren.data.Database;

/**
 * Number scale DAO. Each method wraps one task in DBUtil.performBlocking. The getters pass true, false and the other
 * methods pass false, true.
 */
public final class TagGroupDaoImpl
implements GoalDao2 {
    /**
     * The database every performBlocking call runs against.
     */
    public final RoomDatabase database;
    public final EntryAssetInserter insertAdapter;
    public final EntryAssetDeleter updateAdapter;
    public final UpdateAdapter deleteAdapter;

    public TagGroupDaoImpl(Database database) {
        this.database = database;
        // The adapters are built once and reused, so each call only binds new values to them.
        this.insertAdapter = new EntryAssetInserter(1);
        this.updateAdapter = new EntryAssetDeleter(1);
        this.deleteAdapter = new UpdateAdapter(1);
    }

    @Override
    public final List findByIds(ArrayList params) {
        // Returns whatever insertAdapter.insertAndReturnIdsList gives for the list, inside one
        // transaction.
        return DBUtil.performBlocking(this.database, false, true, connection -> insertAdapter.insertAndReturnIdsList(connection, params));
    }

    @Override
    public final List<NumberScaleRow> getAllGoals() {
        // readAll runs as the task; the cast to raw List passes its rows through unchanged.
        return (List)DBUtil.performBlocking(this.database, true, false, TagGroupDaoImpl::readAll);
    }

    @Override
    public final void deleteByIds(ArrayList params) {
        // Hands the whole list to updateAdapter.handleMultiple, so all rows are handled inside one
        // transaction.
        DBUtil.performBlocking(this.database, false, true, connection -> updateAdapter.handleMultiple(connection, params));
    }

    @Override
    public final void clear() {
        // Removes every row of number_scales; the boolean from step is returned from the task and
        // then discarded.
        DBUtil.performBlocking(this.database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM number_scales");
            try {
                return statement.step();
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public final NumberScaleRow getGoalById(long id) {
        // Passes id to NumberScaleByPredefinedIdQuery and casts its result; a null result passes
        // through the cast as null.
        return (NumberScaleRow)DBUtil.performBlocking(this.database, true, false, new NumberScaleByPredefinedIdQuery(id));
    }

    @Override
    public final NumberScaleRow getGoalByIdOrNull(long id) {
        // Same cast as getGoalById, but the id goes to NumberScaleByIdQuery.
        return (NumberScaleRow)DBUtil.performBlocking(this.database, true, false, new NumberScaleByIdQuery(id));
    }

    @Override
    public final void insertAll(ArrayList entities) {
        // GroupInsertAction sends the list to deleteAdapter.handleMultiple inside one transaction.
        DBUtil.performBlocking(this.database, false, true, new GroupInsertAction(this, entities));
    }

    /**
     * Every number scale, in form order.
     */
    private static List<NumberScaleRow> readAll(SQLiteConnection connection) {
        // Rows with equal form_order come back in an order SQLite does not fix.
        SQLiteStatement statement = connection.prepare("SELECT * FROM number_scales ORDER BY form_order");
        try {
            // Column indices are looked up by name once, before the loop, so the loop does not
            // depend on the column order of SELECT *.
            int idColumn = UtilsHelper.getColumnIndexOrThrow(statement, "id");
            int predefinedIdColumn = UtilsHelper.getColumnIndexOrThrow(statement, "id_predefined");
            int createdAtColumn = UtilsHelper.getColumnIndexOrThrow(statement, "created_at");
            int createdAtWithOffsetColumn = UtilsHelper.getColumnIndexOrThrow(statement, "created_at_with_offset");
            int createdAtOffsetColumn = UtilsHelper.getColumnIndexOrThrow(statement, "created_at_offset");
            int nameColumn = UtilsHelper.getColumnIndexOrThrow(statement, "name");
            int colorIdColumn = UtilsHelper.getColumnIndexOrThrow(statement, "id_color");
            int formOrderColumn = UtilsHelper.getColumnIndexOrThrow(statement, "form_order");
            int stateColumn = UtilsHelper.getColumnIndexOrThrow(statement, "state");
            int minimumColumn = UtilsHelper.getColumnIndexOrThrow(statement, "minimum");
            int maximumColumn = UtilsHelper.getColumnIndexOrThrow(statement, "maximum");
            int stepColumn = UtilsHelper.getColumnIndexOrThrow(statement, "step");
            int unitColumn = UtilsHelper.getColumnIndexOrThrow(statement, "unit");
            int formGroupColumn = UtilsHelper.getColumnIndexOrThrow(statement, "form_group");
            List<NumberScaleRow> rows = new ArrayList<>();
            while (statement.step()) {
                NumberScaleRow row = new NumberScaleRow();
                row.id = statement.getLong(idColumn);
                // Integer columns are read as long and narrowed with int casts, which keep the low
                // 32 bits.
                row.predefinedId = (int) statement.getLong(predefinedIdColumn);
                row.createdAt = statement.getLong(createdAtColumn);
                row.createdAtWithOffset = statement.getLong(createdAtWithOffsetColumn);
                row.createdAtOffset = statement.getLong(createdAtOffsetColumn);
                // name and unit are checked for NULL and stay null; the other columns are read as
                // numbers without a null check.
                row.name = statement.isNull(nameColumn) ? null : statement.getText(nameColumn);
                row.colorId = (int) statement.getLong(colorIdColumn);
                row.formOrder = (int) statement.getLong(formOrderColumn);
                row.state = (int) statement.getLong(stateColumn);
                // REAL columns are read as double and narrowed to float.
                row.minimum = (float) statement.getDouble(minimumColumn);
                row.maximum = (float) statement.getDouble(maximumColumn);
                row.step = (float) statement.getDouble(stepColumn);
                row.unit = statement.isNull(unitColumn) ? null : statement.getText(unitColumn);
                row.formGroup = (int) statement.getLong(formGroupColumn);
                rows.add(row);
            }
            // An empty table gives an empty list.
            return rows;
        } finally {
            // Runs whether mapping finishes or throws, so the statement is always released.
            statement.close();
        }
    }
}
