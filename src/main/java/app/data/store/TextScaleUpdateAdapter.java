/*
 * Rewrites every column of a text_scales row from a TextScaleEntity, finding the row by scaleId.
 * bind follows the placeholder order of createQuery: eleven values, with the key last.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TextScaleUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    public TextScaleUpdateAdapter(int i) {
        super();
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `text_scales` SET `id` = ?,`id_predefined` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`name` = ?,`id_color` = ?,`form_order` = ?,`state` = ?,`form_group` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        TextScaleEntity textScaleEntity = (TextScaleEntity) obj;
        // scaleId fills the id column, and later offsetMillis fills created_at_offset.
        closableResource.bindLong(1, textScaleEntity.scaleId);
        closableResource.bindLong(2, textScaleEntity.predefinedId);
        closableResource.bindLong(3, textScaleEntity.createdAtMillis);
        closableResource.bindLong(4, textScaleEntity.createdAtWithOffset);
        closableResource.bindLong(5, textScaleEntity.offsetMillis);
        // name is the only nullable value and is bound as SQL NULL when missing.
        String str = textScaleEntity.name;
        if (str == null) {
            closableResource.bindNull(6);
        } else {
            closableResource.bindText(6, str);
        }
        closableResource.bindLong(7, textScaleEntity.colorId);
        closableResource.bindLong(8, textScaleEntity.formOrder);
        closableResource.bindLong(9, textScaleEntity.state);
        closableResource.bindLong(10, textScaleEntity.formGroup);
        // scaleId is bound again as the WHERE key, so the SET of id leaves the row's id as it was.
        // An id with no matching row updates nothing.
        closableResource.bindLong(11, textScaleEntity.scaleId);
    }
}
