package app.data.store;

public final class TagInserter extends a6.i_2 {
    @Override
    public String d() {
        // nullif stores an id of 0 as NULL. OR ABORT makes a constraint conflict abort this
        // statement.
        return "INSERT OR ABORT INTO `tags` (`id`,`id_tag_group`,`created_at`,`created_at_with_offset`,`created_at_offset`,`name`,`id_icon`,`group_order`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public void b(final p7.c_2 statement, final Object entity) {
        final TagRecord data = (TagRecord)entity;
        int _argIndex = 1;
        // The binds must follow the column list, with id first and state ninth.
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
        // A null name is bound as SQL NULL.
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
    }
}
