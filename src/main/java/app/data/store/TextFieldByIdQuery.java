/*
 * Loads one text_fields row by id into a new TextFieldEntity, returning null when no row matches.
 * Column positions are resolved by name before the first step, and the first row is copied field
 * by field. The statement is closed in finally whatever happens.
 */
package app.data.store;

import functions.Transform;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import app.ui.binding.UtilsHelper;

public final class TextFieldByIdQuery implements Transform {
    public final long textFieldId;

    public TextFieldByIdQuery(final long textFieldId) {
        this.textFieldId = textFieldId;
    }

    @Override
    public Object apply(final Object _connection) {
        final String _sql = "SELECT * FROM text_fields WHERE id =? ";
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, textFieldId);
            // Several Java fields differ from their column names: id fills fieldId, id_predefined
            // fills predefinedId, created_at fills createdAtMillis, created_at_offset fills
            // offsetMillis and id_color fills colorId.
            final int _columnIndexOfFieldId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPredefinedId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id_predefined");
            final int _columnIndexOfCreatedAt = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfCreatedAtWithOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_with_offset");
            final int _columnIndexOfCreatedAtOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_offset");
            final int _columnIndexOfName = UtilsHelper.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfColorId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id_color");
            final int _columnIndexOfFormOrder = UtilsHelper.getColumnIndexOrThrow(_stmt, "form_order");
            final int _columnIndexOfState = UtilsHelper.getColumnIndexOrThrow(_stmt, "state");
            final int _columnIndexOfFormGroup = UtilsHelper.getColumnIndexOrThrow(_stmt, "form_group");
            final TextFieldEntity _result;
            // step is called once. True means a row is available; false leaves the result null.
            // Any further rows returned would not be read.
            if (_stmt.step()) {
                _result = new TextFieldEntity();
                final long _tmpFieldId;
                _tmpFieldId = _stmt.getLong(_columnIndexOfFieldId);
                _result.fieldId = _tmpFieldId;
                final int _tmpPredefinedId;
                // Integer columns are read as long and narrowed with a cast that keeps only the
                // low 32 bits, so values outside the int range wrap instead of failing.
                _tmpPredefinedId = (int) (_stmt.getLong(_columnIndexOfPredefinedId));
                _result.predefinedId = _tmpPredefinedId;
                final long _tmpCreatedAtMillis;
                _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAt);
                _result.createdAtMillis = _tmpCreatedAtMillis;
                final long _tmpCreatedAtWithOffset;
                _tmpCreatedAtWithOffset = _stmt.getLong(_columnIndexOfCreatedAtWithOffset);
                _result.createdAtWithOffset = _tmpCreatedAtWithOffset;
                final long _tmpOffsetMillis;
                _tmpOffsetMillis = _stmt.getLong(_columnIndexOfCreatedAtOffset);
                _result.offsetMillis = _tmpOffsetMillis;
                final String _tmpName;
                // name is the only column checked for NULL. A NULL name becomes a null String
                // instead of being read through getText.
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName);
                }
                _result.name = _tmpName;
                final int _tmpColorId;
                _tmpColorId = (int) (_stmt.getLong(_columnIndexOfColorId));
                _result.colorId = _tmpColorId;
                final int _tmpFormOrder;
                _tmpFormOrder = (int) (_stmt.getLong(_columnIndexOfFormOrder));
                _result.formOrder = _tmpFormOrder;
                final int _tmpState;
                // state and form_group are copied as plain ints with no range check, so any stored
                // value passes through.
                _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
                _result.state = _tmpState;
                final int _tmpFormGroup;
                _tmpFormGroup = (int) (_stmt.getLong(_columnIndexOfFormGroup));
                _result.formGroup = _tmpFormGroup;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing here releases the prepared statement on both the found and the not-found
            // path.
            _stmt.close();
        }
    }
}
