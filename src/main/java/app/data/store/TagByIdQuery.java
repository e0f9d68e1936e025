/*
 * Looks up one tag by id when invoked with a SQLiteConnection and returns it as a TagRecord, or
 * null when no row matches. It binds the id and finds the nine column positions by name. It then
 * reads at most the first row before closing the statement.
 */
package app.data.store;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class TagByIdQuery implements Function1 {
    /**
     * The id bound into the WHERE clause each time invoke runs.
     */
    public final long _value;

    public TagByIdQuery(long id) {
        this._value = id;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM tags WHERE id =? ");
        TagRecord tagRecord;
        try {
            statement.bindLong(1, this._value);
            // Positions are found by name before the first step.
            int recordTypeOrdinal = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "id");
            int recordTypeOrdinal2 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "id_tag_group");
            int recordTypeOrdinal3 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "created_at");
            int recordTypeOrdinal4 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "created_at_with_offset");
            int recordTypeOrdinal5 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "created_at_offset");
            int recordTypeOrdinal6 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "name");
            int recordTypeOrdinal7 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "id_icon");
            int recordTypeOrdinal8 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "group_order");
            int recordTypeOrdinal9 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "state");
            // Only the first row is read; any further rows are ignored.
            tagRecord = statement.step() ? new TagRecord() : null;
            if (tagRecord != null) {
                tagRecord.id = statement.getLong(recordTypeOrdinal);
                tagRecord.tagGroupId = statement.getLong(recordTypeOrdinal2);
                tagRecord.createdAtMillis = statement.getLong(recordTypeOrdinal3);
                tagRecord.createdAtWithOffsetMillis = statement.getLong(recordTypeOrdinal4);
                tagRecord.offsetMillis = statement.getLong(recordTypeOrdinal5);
                // name is the only column tested for NULL.
                if (statement.isNull(recordTypeOrdinal6)) {
                    tagRecord.name = null;
                } else {
                    tagRecord.name = statement.getText(recordTypeOrdinal6);
                }
                // Integer columns are narrowed from long to int.
                tagRecord.iconId = (int) statement.getLong(recordTypeOrdinal7);
                tagRecord.groupOrder = (int) statement.getLong(recordTypeOrdinal8);
                tagRecord.state = (int) statement.getLong(recordTypeOrdinal9);
            }
        } finally {
            // Closed in finally, so an exception while reading still releases the statement.
            statement.close();
        }
        return tagRecord;
    }
}
