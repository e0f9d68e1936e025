package app.data.store;

public final class TagGroupInserter extends a6.i_2 {
    @Override
    public final void b(p7.c_2 closableResource, Object obj) {
        TagGroupRecord tagGroupRecord = (TagGroupRecord) obj;
        // Indexes 1 to 10 follow the column list in d(); reordering one without the other shifts
        // every value.
        closableResource.g(tagGroupRecord.id, 1);
        closableResource.g(tagGroupRecord.predefinedId, 2);
        closableResource.g(tagGroupRecord.createdAtMillis, 3);
        closableResource.g(tagGroupRecord.createdAtWithOffsetMillis, 4);
        closableResource.g(tagGroupRecord.offsetMillis, 5);
        String str = tagGroupRecord.name;
        // A null name is bound as SQL NULL.
        if (str == null) {
            closableResource.j(6);
        } else {
            closableResource.L(6, str);
        }
        closableResource.g(tagGroupRecord.color, 7);
        closableResource.g(tagGroupRecord.formOrder, 8);
        closableResource.g(tagGroupRecord.tagGroupType, 9);
        closableResource.g(tagGroupRecord.formGroup, 10);
    }

    @Override
    public final String d() {
        // nullif turns an id of 0 into NULL, which SQLite replaces with a new rowid when id is the
        // integer primary key. OR ABORT fails on a conflict.
        return "INSERT OR ABORT INTO `tag_groups` (`id`,`id_predefined`,`created_at`,`created_at_with_offset`,`created_at_offset`,`name`,`id_color`,`form_order`,`type`,`form_group`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
