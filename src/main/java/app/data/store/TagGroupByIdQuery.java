/*
 * Loads one tag_groups row by id into a TagGroupRecord, or returns null when no row matches.
 * invoke casts its argument to SQLiteConnection, binds the id and resolves each column index by
 * name. It then steps once and copies the columns field by field. The statement is closed in
 * finally, even when a read throws.
 */
package app.data.store;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import app.ui.binding.UtilsHelper;

/**
 * The only state is the id, so one instance can be invoked repeatedly.
 */
public final class TagGroupByIdQuery implements Function1 {
    public final long tagGroupId;

    public TagGroupByIdQuery(long tagGroupId) {
        this.tagGroupId = tagGroupId;
    }

    @Override
    public final Object invoke(Object param) {
        final SQLiteConnection _connection = (SQLiteConnection) param;
        final String _sql = "SELECT * FROM tag_groups WHERE id =?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final int _argIndex = 1;
            _stmt.bindLong(_argIndex, tagGroupId);
            // Indexes are looked up by column name before stepping, so the reads below do not
            // depend on the column order of SELECT *.
            final int _cursorIndexOfId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfPredefinedId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id_predefined");
            final int _cursorIndexOfCreatedAt = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at");
            final int _cursorIndexOfCreatedAtWithOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_with_offset");
            final int _cursorIndexOfCreatedAtOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_offset");
            final int _cursorIndexOfName = UtilsHelper.getColumnIndexOrThrow(_stmt, "name");
            final int _cursorIndexOfColor = UtilsHelper.getColumnIndexOrThrow(_stmt, "id_color");
            final int _cursorIndexOfFormOrder = UtilsHelper.getColumnIndexOrThrow(_stmt, "form_order");
            final int _cursorIndexOfTagGroupType = UtilsHelper.getColumnIndexOrThrow(_stmt, "type");
            final int _cursorIndexOfFormGroup = UtilsHelper.getColumnIndexOrThrow(_stmt, "form_group");
            final TagGroupRecord _result;
            // Only the first row is read; any further row with the same id is ignored.
            if (_stmt.step()) {
                _result = new TagGroupRecord();
                final long _tmpId;
                _tmpId = _stmt.getLong(_cursorIndexOfId);
                _result.id = _tmpId;
                final int _tmpPredefinedId;
                // id_predefined, id_color, form_order, type and form_group are all read as long
                // and narrowed to int, keeping the low 32 bits.
                _tmpPredefinedId = (int) (_stmt.getLong(_cursorIndexOfPredefinedId));
                _result.predefinedId = _tmpPredefinedId;
                final long _tmpCreatedAt;
                _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
                // created_at lands in createdAtMillis and created_at_offset in offsetMillis, so
                // the field names differ from the column names.
                _result.createdAtMillis = _tmpCreatedAt;
                final long _tmpCreatedAtWithOffset;
                _tmpCreatedAtWithOffset = _stmt.getLong(_cursorIndexOfCreatedAtWithOffset);
                _result.createdAtWithOffsetMillis = _tmpCreatedAtWithOffset;
                final long _tmpOffsetMillis;
                _tmpOffsetMillis = _stmt.getLong(_cursorIndexOfCreatedAtOffset);
                _result.offsetMillis = _tmpOffsetMillis;
                final String _tmpName;
                // name is the only column here read as nullable: NULL stays null instead of
                // becoming text.
                if (_stmt.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _stmt.getText(_cursorIndexOfName);
                }
                _result.name = _tmpName;
                final int _tmpColor;
                _tmpColor = (int) (_stmt.getLong(_cursorIndexOfColor));
                _result.color = _tmpColor;
                final int _tmpFormOrder;
                _tmpFormOrder = (int) (_stmt.getLong(_cursorIndexOfFormOrder));
                _result.formOrder = _tmpFormOrder;
                final int _tmpTagGroupType;
                _tmpTagGroupType = (int) (_stmt.getLong(_cursorIndexOfTagGroupType));
                _result.tagGroupType = _tmpTagGroupType;
                final int _tmpFormGroup;
                _tmpFormGroup = (int) (_stmt.getLong(_cursorIndexOfFormGroup));
                _result.formGroup = _tmpFormGroup;
            } else {
                // No matching row gives null rather than an empty record.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
