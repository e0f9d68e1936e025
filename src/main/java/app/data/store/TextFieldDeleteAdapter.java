package app.data.store;

public final class TextFieldDeleteAdapter extends writes.HttpResponse {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entityObj) {
        TextFieldEntity entity = (TextFieldEntity) entityObj;
        statement.bindLong(entity.fieldId, 1);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `text_fields` WHERE `id` = ?";
    }

    public TextFieldDeleteAdapter(int type) {
        super(type);
    }
}
