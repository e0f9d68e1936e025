package app.data.store;

/**
 * kind picks the statement. 0 deletes a drink entry by id_entry; any other value updates a
 * text_fields row.
 */
public final class MultiTableAdapter extends a3.e_2 {
    public final int kind;

    public MultiTableAdapter(int kind) {
        // The superclass always gets 8, whatever the kind.
        super(8);
        this.kind = kind;
    }

    @Override
    public final String r() {
        // This switch and the one in j must agree on kind, or the bound values will not fit the
        // SQL.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `drink_entries` WHERE `id_entry` = ?";
            default:
                return "UPDATE OR ABORT `text_fields` SET `id` = ?,`id_predefined` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`name` = ?,`id_color` = ?,`form_order` = ?,`state` = ?,`form_group` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void j(p7.c_2 closableResource, Object obj) {
        switch (this.kind) {
            case 0:
                // For kind 0, obj must be a DrinkEntryRecord; otherwise it must be a
                // TextFieldEntity. Any other type throws ClassCastException.
                closableResource.g(((DrinkEntryRecord) obj).entryId, 1);
                return;
            default:
                TextFieldEntity textFieldEntity = (TextFieldEntity) obj;
                closableResource.g(textFieldEntity.fieldId, 1);
                closableResource.g(textFieldEntity.predefinedId, 2);
                closableResource.g(textFieldEntity.createdAtMillis, 3);
                closableResource.g(textFieldEntity.createdAtWithOffset, 4);
                closableResource.g(textFieldEntity.offsetMillis, 5);
                String str = textFieldEntity.name;
                if (str == null) {
                    closableResource.j(6);
                } else {
                    closableResource.L(6, str);
                }
                closableResource.g(textFieldEntity.colorId, 7);
                closableResource.g(textFieldEntity.formOrder, 8);
                closableResource.g(textFieldEntity.state, 9);
                closableResource.g(textFieldEntity.formGroup, 10);
                // fieldId fills `id` at 1 and the WHERE key at 11.
                closableResource.g(textFieldEntity.fieldId, 11);
                return;
        }
    }
}
