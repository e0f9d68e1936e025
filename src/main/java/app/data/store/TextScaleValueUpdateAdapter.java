package app.data.store;

import mutation.HttpResponse;
import androidx.sqlite.SQLiteStatement;

/**
 * Overwrites every column of the text_scale_values row matched by id. OR ABORT fails the statement
 * on a constraint conflict.
 */
public final class TextScaleValueUpdateAdapter extends HttpResponse {
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `text_scale_values` SET `id` = ?,`id_text_scale` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`name` = ?,`value_order` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        TextScaleValueEntity entity = (TextScaleValueEntity) obj;
        // valueId is bound twice: as the new id at 1 and in the WHERE clause at 8. The row
        // therefore keeps its id.
        statement.bindLong(entity.valueId, 1);
        statement.bindLong(entity.textScaleId, 2);
        statement.bindLong(entity.createdAtMillis, 3);
        statement.bindLong(entity.createdAtWithOffset, 4);
        statement.bindLong(entity.offsetMillis, 5);
        String str = entity.name;
        // A null name is stored as SQL NULL. Note that bindText takes the index first, unlike
        // bindLong.
        if (str == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, str);
        }
        statement.bindLong(entity.valueOrder, 7);
        statement.bindLong(entity.valueId, 8);
    }

    public TextScaleValueUpdateAdapter(int i) {
        super(i);
    }
}
