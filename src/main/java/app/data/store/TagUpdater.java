package app.data.store;

public final class TagUpdater extends a3.e_2 {
    public TagUpdater(final int kind) {
        super(kind);
    }

    @Override
    public String r() {
        // Ten placeholders: the nine SET columns in the same order as in TagInserter, then id for
        // the WHERE.
        return "UPDATE OR ABORT `tags` SET `id` = ?,`id_tag_group` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`name` = ?,`id_icon` = ?,`group_order` = ?,`state` = ? WHERE `id` = ?";
    }

    @Override
    public void j(final p7.c_2 statement, final Object entity) {
        final TagRecord data = (TagRecord)entity;
        int _argIndex = 1;
        // id is bound at 1 and again at 10, so the tag keeps its id. A null name is bound as SQL
        // NULL.
        statement.g(data.id, _argIndex);
        _argIndex = 2;
        statement.g(data.tagGroupId, _argIndex);
        _argIndex = 3;
        statement.g(data.createdAtMillis, _argIndex);
        _argIndex = 4;
        statement.g(data.createdAtWithOffsetMillis, _argIndex);
        _argIndex = 5;
        statement.g(data.offsetMillis, _argIndex);
        _argIndex = 6;
        if(data.name == null)
            statement.j(_argIndex);
        else
            statement.L(_argIndex, data.name);
        _argIndex = 7;
        statement.g(data.iconId, _argIndex);
        _argIndex = 8;
        statement.g(data.groupOrder, _argIndex);
        _argIndex = 9;
        statement.g(data.state, _argIndex);
        _argIndex = 10;
        statement.g(data.id, _argIndex);
    }
}
