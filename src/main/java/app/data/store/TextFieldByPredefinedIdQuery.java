/*
 * Looks up the text_fields row with a given id_predefined and maps it into a TextFieldEntity, or
 * returns null when no row matches. invoke prepares the statement on the passed connection, binds
 * the id, reads at most the first result row and closes the statement in finally.
 */
package app.data.store;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class TextFieldByPredefinedIdQuery implements Function1 {
    public final long predefinedId;

    public TextFieldByPredefinedIdQuery(long predefinedId) {
        this.predefinedId = predefinedId;
    }

    @Override
    public final Object invoke(Object connection) {
        TextFieldEntity textFieldEntity;
        // The query has no LIMIT and no ORDER BY. If several rows share the id, only the first one
        // stepped is read, and close discards the rest.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM text_fields WHERE id_predefined =? ");
        try {
            statement.bindLong(1, this.predefinedId);
            // Columns are looked up by name before stepping; a missing column makes
            // getColumnIndexOrThrow throw.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int predefinedIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id_predefined");
            int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
            int createdAtWithOffsetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_with_offset");
            int createdAtOffsetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_offset");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int colorIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id_color");
            int formOrderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "form_order");
            int stateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
            int formGroupColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "form_group");
            if (statement.step()) {
                textFieldEntity = new TextFieldEntity();
                textFieldEntity.fieldId = statement.getLong(idColumn);
                // id_predefined is bound as a long but read back with an int cast, and the other
                // integer columns are narrowed the same way.
                textFieldEntity.predefinedId = (int) statement.getLong(predefinedIdColumn);
                textFieldEntity.createdAtMillis = statement.getLong(createdAtColumn);
                textFieldEntity.createdAtWithOffset = statement.getLong(createdAtWithOffsetColumn);
                // created_at_offset fills offsetMillis, and created_at fills createdAtMillis.
                textFieldEntity.offsetMillis = statement.getLong(createdAtOffsetColumn);
                // name is the only nullable column read here, and NULL stays null.
                if (statement.isNull(nameColumn)) {
                    textFieldEntity.name = null;
                } else {
                    textFieldEntity.name = statement.getText(nameColumn);
                }
                textFieldEntity.colorId = (int) statement.getLong(colorIdColumn);
                textFieldEntity.formOrder = (int) statement.getLong(formOrderColumn);
                textFieldEntity.state = (int) statement.getLong(stateColumn);
                textFieldEntity.formGroup = (int) statement.getLong(formGroupColumn);
            } else {
                textFieldEntity = null;
            }
            return textFieldEntity;
        } finally {
            statement.close();
        }
    }
}
