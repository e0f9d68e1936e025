/*
 * Inserts EntryItem objects as ingredients rows, binding their nine fields to the placeholders in
 * column order.
 */
package app.data.store;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class IngredientInsertAdapter extends EntityInsertAdapter {
    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and OR ABORT fails the statement on any
        // constraint conflict.
        return "INSERT OR ABORT INTO `ingredients` (`id`,`id_entry`,`name`,`weight`,`carbs`,`fats`,`proteins`,`calories`,`health_score`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(final SQLiteStatement statement, final Object item) {
        final EntryItem entity = (EntryItem) item;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.entryId);
        if (entity.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, entity.name);
        }
        // weight is bound as a double, while the nutrient counts and the health score go in as
        // whole numbers.
        statement.bindDouble(4, entity.weight);
        statement.bindLong(5, entity.carbs);
        statement.bindLong(6, entity.fats);
        statement.bindLong(7, entity.proteins);
        statement.bindLong(8, entity.calories);
        statement.bindLong(9, entity.healthScore);
    }
}
