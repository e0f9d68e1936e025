package app.data.store;

import java.util.ArrayList;

/**
 * Loads all text fields ordered by form_order. Returns an empty list when the table has no rows.
 */
public final class TextFieldsQuery implements fi.l_2 {
    @Override
    public final Object h(Object connection) {
        p7.c_2 statement = ((p7.a_2) connection).J0("SELECT * FROM text_fields ORDER BY form_order");
        try {
            int idColumn = ff.q_2.n(statement, "id");
            int predefinedIdColumn = ff.q_2.n(statement, "id_predefined");
            int createdAtColumn = ff.q_2.n(statement, "created_at");
            int createdAtWithOffsetColumn = ff.q_2.n(statement, "created_at_with_offset");
            int createdAtOffsetColumn = ff.q_2.n(statement, "created_at_offset");
            int nameColumn = ff.q_2.n(statement, "name");
            int colorIdColumn = ff.q_2.n(statement, "id_color");
            int formOrderColumn = ff.q_2.n(statement, "form_order");
            int stateColumn = ff.q_2.n(statement, "state");
            int formGroupColumn = ff.q_2.n(statement, "form_group");
            ArrayList arrayList = new ArrayList();
            while (statement.B0()) {
                TextFieldEntity textFieldEntity = new TextFieldEntity();
                textFieldEntity.fieldId = statement.getLong(idColumn);
                // id_predefined is narrowed from long to int, so it must fit in int range to
                // survive the read.
                textFieldEntity.predefinedId = (int) statement.getLong(predefinedIdColumn);
                textFieldEntity.createdAtMillis = statement.getLong(createdAtColumn);
                textFieldEntity.createdAtWithOffset = statement.getLong(createdAtWithOffsetColumn);
                textFieldEntity.offsetMillis = statement.getLong(createdAtOffsetColumn);
                // name is nullable in the table, and a null there stays null on the entity.
                if (statement.isNull(nameColumn)) {
                    textFieldEntity.name = null;
                } else {
                    textFieldEntity.name = statement.f0(nameColumn);
                }
                textFieldEntity.colorId = (int) statement.getLong(colorIdColumn);
                textFieldEntity.formOrder = (int) statement.getLong(formOrderColumn);
                textFieldEntity.state = (int) statement.getLong(stateColumn);
                textFieldEntity.formGroup = (int) statement.getLong(formGroupColumn);
                arrayList.add(textFieldEntity);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
