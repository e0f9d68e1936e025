/*
 * Room update adapter that rewrites every column of one text_scale_values row from a
 * TextScaleValueEntity, matching the row by its own id.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TextScaleValueUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // id appears in both SET and WHERE, and both take valueId, so the id itself stays the
        // same. OR ABORT makes a constraint conflict fail the statement instead of replacing a
        // row.
        return "UPDATE OR ABORT `text_scale_values` SET `id` = ?,`id_text_scale` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`name` = ?,`value_order` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        TextScaleValueEntity entity = (TextScaleValueEntity) obj;
        statement.bindLong(1, entity.valueId);
        statement.bindLong(2, entity.textScaleId);
        statement.bindLong(3, entity.createdAtMillis);
        statement.bindLong(4, entity.createdAtWithOffset);
        statement.bindLong(5, entity.offsetMillis);
        String str = entity.name;
        // A null name is bound as SQL NULL, because bindText takes a non-null string.
        if (str == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, str);
        }
        statement.bindLong(7, entity.valueOrder);
        // Parameter 8 is the WHERE id; an id with no row updates nothing.
        statement.bindLong(8, entity.valueId);
    }

    public TextScaleValueUpdateAdapter(int i) {
        super();
    }
}
