/*
 * Serves as one of two statement adapters, chosen by kind. Kind 0 deletes a drink_entries row by
 * entry id. Any other kind updates every column of a text_fields row from a TextFieldEntity, keyed
 * by its id. kind is final, so one instance always produces the same SQL.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class MultiTableAdapter extends EntityDeleteOrUpdateAdapter {
    /**
     * Set at construction. 0 selects the drink-entry delete, and every other value, including
     * unexpected ones, selects the text-field update.
     */
    public final int kind;

    public MultiTableAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // This switch and the one in bind must agree on kind, or the bound values will not fit the
        // SQL.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `drink_entries` WHERE `id_entry` = ?";
            default:
                return "UPDATE OR ABORT `text_fields` SET `id` = ?,`id_predefined` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`name` = ?,`id_color` = ?,`form_order` = ?,`state` = ?,`form_group` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        switch (this.kind) {
            case 0:
                // Each branch casts obj to its own record type. Passing a TextFieldEntity to kind
                // 0, or a DrinkEntryRecord to any other kind, throws ClassCastException.
                closableResource.bindLong(1, ((DrinkEntryRecord) obj).entryId);
                return;
            default:
                TextFieldEntity textFieldEntity = (TextFieldEntity) obj;
                closableResource.bindLong(1, textFieldEntity.fieldId);
                closableResource.bindLong(2, textFieldEntity.predefinedId);
                closableResource.bindLong(3, textFieldEntity.createdAtMillis);
                closableResource.bindLong(4, textFieldEntity.createdAtWithOffset);
                closableResource.bindLong(5, textFieldEntity.offsetMillis);
                String str = textFieldEntity.name;
                if (str == null) {
                    closableResource.bindNull(6);
                } else {
                    closableResource.bindText(6, str);
                }
                closableResource.bindLong(7, textFieldEntity.colorId);
                closableResource.bindLong(8, textFieldEntity.formOrder);
                closableResource.bindLong(9, textFieldEntity.state);
                closableResource.bindLong(10, textFieldEntity.formGroup);
                // Parameter 11 repeats fieldId as the WHERE key, so the SET of id leaves the row's
                // id unchanged.
                closableResource.bindLong(11, textFieldEntity.fieldId);
                return;
        }
    }
}
