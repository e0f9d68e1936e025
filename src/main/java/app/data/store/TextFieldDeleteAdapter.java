/*
 * Deletes text_fields rows through Room: bind puts each TextFieldEntity's fieldId into the single
 * placeholder, so each entity removes the one row with that id.
 */
package app.data.store;

public final class TextFieldDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entityObj) {
        TextFieldEntity entity = (TextFieldEntity) entityObj;
        statement.bindLong(1, entity.fieldId);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `text_fields` WHERE `id` = ?";
    }

    public TextFieldDeleteAdapter(int type) {
        super();
    }
}
