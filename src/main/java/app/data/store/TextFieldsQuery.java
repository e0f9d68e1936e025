/*
 * Reads every text_fields row into a list of TextFieldEntity ordered by form_order. invoke
 * prepares one statement on the given connection, looks up the column indices once, builds one
 * entity per row and closes the statement in finally.
 */
package app.data.store;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class TextFieldsQuery implements Function1 {
    @Override
    public final Object invoke(Object connection) {
        // form_order is the only sort key, so rows with equal form_order come back in no set
        // order.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM text_fields ORDER BY form_order");
        try {
            // Looked up before the first step; getColumnIndexOrThrow fails if the table lacks any
            // of these names.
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
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                TextFieldEntity textFieldEntity = new TextFieldEntity();
                textFieldEntity.fieldId = statement.getLong(idColumn);
                // Integer columns are read as long and cast to int, which keeps only the low 32
                // bits if a value is larger.
                textFieldEntity.predefinedId = (int) statement.getLong(predefinedIdColumn);
                textFieldEntity.createdAtMillis = statement.getLong(createdAtColumn);
                textFieldEntity.createdAtWithOffset = statement.getLong(createdAtWithOffsetColumn);
                // created_at_offset is read into offsetMillis.
                textFieldEntity.offsetMillis = statement.getLong(createdAtOffsetColumn);
                // A NULL name stays null instead of going through getText.
                if (statement.isNull(nameColumn)) {
                    textFieldEntity.name = null;
                } else {
                    textFieldEntity.name = statement.getText(nameColumn);
                }
                textFieldEntity.colorId = (int) statement.getLong(colorIdColumn);
                textFieldEntity.formOrder = (int) statement.getLong(formOrderColumn);
                textFieldEntity.state = (int) statement.getLong(stateColumn);
                textFieldEntity.formGroup = (int) statement.getLong(formGroupColumn);
                arrayList.add(textFieldEntity);
            }
            // An empty table yields an empty list, never null.
            return arrayList;
        } finally {
            // Closed on every path, including when a read throws.
            statement.close();
        }
    }
}
