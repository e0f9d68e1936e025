package app.data.store;

public final class TextScaleInserter extends a6.i_2 {
    @Override
    public final void b(p7.c_2 closableResource, Object obj) {
        TextScaleEntity textScaleEntity = (TextScaleEntity) obj;
        // Indexes 1 to 10 follow the column list in d(); reordering one without the other shifts
        // every value.
        closableResource.g(textScaleEntity.scaleId, 1);
        closableResource.g(textScaleEntity.predefinedId, 2);
        closableResource.g(textScaleEntity.createdAtMillis, 3);
        closableResource.g(textScaleEntity.createdAtWithOffset, 4);
        closableResource.g(textScaleEntity.offsetMillis, 5);
        String str = textScaleEntity.name;
        // A null name is bound as SQL NULL.
        if (str == null) {
            closableResource.j(6);
        } else {
            closableResource.L(6, str);
        }
        closableResource.g(textScaleEntity.colorId, 7);
        closableResource.g(textScaleEntity.formOrder, 8);
        closableResource.g(textScaleEntity.state, 9);
        closableResource.g(textScaleEntity.formGroup, 10);
    }

    @Override
    public final String d() {
        // nullif turns an id of 0 into NULL, which SQLite replaces with a new rowid when id is the
        // integer primary key. OR ABORT fails on a conflict.
        return "INSERT OR ABORT INTO `text_scales` (`id`,`id_predefined`,`created_at`,`created_at_with_offset`,`created_at_offset`,`name`,`id_color`,`form_order`,`state`,`form_group`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
