/*
 * Binds an EntryItem to an update that rewrites all nine ingredients columns of the row with the
 * same id.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class IngredientUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        EntryItem data = (EntryItem) entity;
        // id is bound twice: first as the SET value, then at parameter 10 for the WHERE clause.
        statement.bindLong(1, data.id);
        statement.bindLong(2, data.entryId);
        String name = data.name;
        if (name == null) {
            // A null name becomes SQL NULL rather than an empty string.
            statement.bindNull(3);
        } else {
            statement.bindText(3, name);
        }
        statement.bindDouble(4, data.weight);
        statement.bindLong(5, data.carbs);
        statement.bindLong(6, data.fats);
        statement.bindLong(7, data.proteins);
        statement.bindLong(8, data.calories);
        statement.bindLong(9, data.healthScore);
        statement.bindLong(10, data.id);
    }

    @Override
    public final String createQuery() {
        // OR ABORT fails the statement on a constraint conflict.
        return "UPDATE OR ABORT `ingredients` SET `id` = ?,`id_entry` = ?,`name` = ?,`weight` = ?,`carbs` = ?,`fats` = ?,`proteins` = ?,`calories` = ?,`health_score` = ? WHERE `id` = ?";
    }

    public IngredientUpdateAdapter(int i) {
        super();
    }
}
