/*
 * Inserts TextFieldEntity objects into text_fields through Room, binding ten fields in the same
 * order as the columns of the INSERT.
 */
package app.data.store;

public final class TextFieldInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entityObj) {
        TextFieldEntity entity = (TextFieldEntity) entityObj;
        statement.bindLong(1, entity.fieldId);
        statement.bindLong(2, entity.predefinedId);
        statement.bindLong(3, entity.createdAtMillis);
        statement.bindLong(4, entity.createdAtWithOffset);
        statement.bindLong(5, entity.offsetMillis);
        String name = entity.name;
        // A null name is written as SQL NULL instead of being passed to bindText.
        if (name == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, name);
        }
        statement.bindLong(7, entity.colorId);
        statement.bindLong(8, entity.formOrder);
        statement.bindLong(9, entity.state);
        statement.bindLong(10, entity.formGroup);
    }

    @Override
    public final String createQuery() {
        // nullif turns a fieldId of 0 into NULL, so the database can assign the id. Any other id
        // is inserted as given, and OR ABORT fails the statement on a clash.
        return "INSERT OR ABORT INTO `text_fields` (`id`,`id_predefined`,`created_at`,`created_at_with_offset`,`created_at_offset`,`name`,`id_color`,`form_order`,`state`,`form_group`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
