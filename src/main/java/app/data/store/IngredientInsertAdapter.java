package app.data.store;

import app.display.OfferDisplay;
import androidx.sqlite.SQLiteStatement;

public final class IngredientInsertAdapter extends OfferDisplay {
    @Override
    public String getInsertSql() {
        // nullif turns an id of 0 into NULL, so the table supplies the id instead of storing 0.
        return "INSERT OR ABORT INTO `ingredients` (`id`,`id_entry`,`name`,`weight`,`carbs`,`fats`,`proteins`,`calories`,`health_score`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bindValues(final SQLiteStatement statement, final Object item) {
        final EntryItem entity = (EntryItem) item;
        statement.bindLong(entity.id, 1);
        statement.bindLong(entity.entryId, 2);
        if (entity.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, entity.name);
        }
        // Placeholders 4–9 take amount, kind, position, orderIndex, flags and state, in that
        // order.
        statement.bindDouble(4, entity.amount);
        statement.bindLong(entity.kind, 5);
        statement.bindLong(entity.position, 6);
        statement.bindLong(entity.orderIndex, 7);
        statement.bindLong(entity.flags, 8);
        statement.bindLong(entity.state, 9);
    }
}
