/*
 * Binds a DrinkRecord to a Room update statement that rewrites every column of the drinks row with
 * the same id.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class DrinkUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        DrinkRecord drink = (DrinkRecord) entity;
        // Parameter 1 writes id into the SET list and parameter 14 reuses it for the WHERE clause,
        // so the 14 binds must follow the column order in createQuery.
        statement.bindLong(1, drink.id);
        statement.bindLong(2, drink.createdAt);
        statement.bindLong(3, drink.createdAtWithOffset);
        statement.bindLong(4, drink.createdAtOffset);
        statement.bindLong(5, drink.predefinedDrinkId);
        String name = drink.name;
        if (name == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, name);
        }
        String iconName = drink.iconName;
        if (iconName == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, iconName);
        }
        String colorCode = drink.colorCode;
        if (colorCode == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, colorCode);
        }
        statement.bindDouble(9, drink.maxVolume);
        statement.bindDouble(10, drink.hydration);
        // visible is stored as the integer 1 or 0, because SQLite has no boolean type.
        statement.bindLong(11, (long) (drink.visible ? 1 : 0));
        statement.bindLong(12, drink.formOrder);
        statement.bindDouble(13, drink.caloriesPerLiter);
        statement.bindLong(14, drink.id);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement instead of replacing or
        // skipping the row.
        return "UPDATE OR ABORT `drinks` SET `id` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`id_predefined_drink` = ?,`name` = ?,`icon_name` = ?,`color_code` = ?,`max_volume` = ?,`hydration` = ?,`is_visible` = ?,`form_order` = ?,`calories_per_liter` = ? WHERE `id` = ?";
    }

    public DrinkUpdateAdapter(int i) {
        super();
    }
}
