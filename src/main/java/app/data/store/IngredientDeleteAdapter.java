/*
 * Supplies Room with a delete that removes one ingredients row, binding only the EntryItem's id;
 * its other fields play no part.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class IngredientDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((EntryItem) entity).id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ingredients` WHERE `id` = ?";
    }

    public IngredientDeleteAdapter(int i) {
        super();
    }
}
