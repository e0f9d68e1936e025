package app.data.store;

public final class TextFieldInsertAdapter extends inserts.OfferDisplay {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entityObj) {
        TextFieldEntity entity = (TextFieldEntity) entityObj;
        statement.bindLong(entity.fieldId, 1);
        statement.bindLong(entity.predefinedId, 2);
        statement.bindLong(entity.createdAtMillis, 3);
        statement.bindLong(entity.createdAtWithOffset, 4);
        statement.bindLong(entity.offsetMillis, 5);
        String name = entity.name;
        // A missing name is written as SQL NULL rather than as text.
        if (name == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, name);
        }
        statement.bindLong(entity.colorId, 7);
        statement.bindLong(entity.formOrder, 8);
        statement.bindLong(entity.state, 9);
        statement.bindLong(entity.formGroup, 10);
    }

    @Override
    public final String createQuery() {
        // Ten parameters in column order; nullif stores NULL for an id of 0, and OR ABORT stops on
        // a constraint conflict.
        return "INSERT OR ABORT INTO `text_fields` (`id`,`id_predefined`,`created_at`,`created_at_with_offset`,`created_at_offset`,`name`,`id_color`,`form_order`,`state`,`form_group`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
