package app.data.store;

public final class TextScaleLinkDeleter extends a3.e_2 {
    public TextScaleLinkDeleter(final int kind) {
        super(kind);
    }

    @Override
    public String r() {
        return "DELETE FROM `entries_to_text_scale_values` WHERE `id_entry` = ? AND `id_text_scale_value` = ?";
    }

    @Override
    public void j(final p7.c_2 statement, final Object entity) {
        // start binds to id_entry and end to id_text_scale_value. Swapping them deletes a
        // different link or none.
        final LongPair data = (LongPair)entity;
        int _argIndex = 1;
        statement.g(data.start, _argIndex);
        _argIndex = 2;
        statement.g(data.end, _argIndex);
    }
}
