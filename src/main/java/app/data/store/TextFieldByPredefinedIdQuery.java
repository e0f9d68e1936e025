package app.data.store;

/**
 * Looks up the text field with the given id_predefined. Returns null when none exists.
 */
public final class TextFieldByPredefinedIdQuery implements fi.l_2 {
    public final long predefinedId;

    public TextFieldByPredefinedIdQuery(long predefinedId) {
        this.predefinedId = predefinedId;
    }

    @Override
    public final Object h(Object connection) {
        TextFieldEntity textFieldEntity;
        p7.c_2 statement = ((p7.a_2) connection).J0("SELECT * FROM text_fields WHERE id_predefined =? ");
        try {
            // The long id is bound as given, while the id_predefined read back is narrowed to int.
            statement.g(this.predefinedId, 1);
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
            // Only the first row is read. If several rows share id_predefined, the rest are
            // ignored, and with no ORDER BY the one returned is not fixed.
            if (statement.B0()) {
                textFieldEntity = new TextFieldEntity();
                textFieldEntity.fieldId = statement.getLong(idColumn);
                textFieldEntity.predefinedId = (int) statement.getLong(predefinedIdColumn);
                textFieldEntity.createdAtMillis = statement.getLong(createdAtColumn);
                textFieldEntity.createdAtWithOffset = statement.getLong(createdAtWithOffsetColumn);
                textFieldEntity.offsetMillis = statement.getLong(createdAtOffsetColumn);
                if (statement.isNull(nameColumn)) {
                    textFieldEntity.name = null;
                } else {
                    textFieldEntity.name = statement.f0(nameColumn);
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
