/*
 * Inserts DrinkRecord objects as drinks rows, with bind filling the thirteen placeholders in the
 * same order as the query's column list.
 */
package app.data.store;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class DrinkInsertAdapter extends EntityInsertAdapter {
    @Override
    public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, and OR ABORT makes any constraint
        // conflict fail the statement.
        return "INSERT OR ABORT INTO `drinks` (`id`,`created_at`,`created_at_with_offset`,`created_at_offset`,`id_predefined_drink`,`name`,`icon_name`,`color_code`,`max_volume`,`hydration`,`is_visible`,`form_order`,`calories_per_liter`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(final SQLiteStatement statement, final Object item) {
        final DrinkRecord entity = (DrinkRecord) item;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.createdAt);
        statement.bindLong(3, entity.createdAtWithOffset);
        statement.bindLong(4, entity.createdAtOffset);
        statement.bindLong(5, entity.predefinedDrinkId);
        // The three text columns are nullable, so a null field binds SQL NULL instead of calling
        // bindText.
        if (entity.name == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, entity.name);
        }
        if (entity.iconName == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, entity.iconName);
        }
        if (entity.colorCode == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, entity.colorCode);
        }
        statement.bindDouble(9, entity.maxVolume);
        statement.bindDouble(10, entity.hydration);
        // SQLite has no boolean type, so visible is stored as 1 or 0.
        final int _tmp = entity.visible ? 1 : 0;
        statement.bindLong(11, _tmp);
        statement.bindLong(12, entity.formOrder);
        statement.bindDouble(13, entity.caloriesPerLiter);
    }
}
