/*
 * Inserts one TextScaleEntity into text_scales, binding its ten fields to the ten placeholders in
 * the column order written in createQuery.
 */
package app.data.store;

import androidx.sqlite.SQLiteStatement;

public final class TextScaleInserter extends androidx.room.EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        TextScaleEntity textScaleEntity = (TextScaleEntity) obj;
        // scaleId passes through nullif(?, 0) in the query, so a scaleId of 0 is stored as NULL
        // rather than 0.
        closableResource.bindLong(1, textScaleEntity.scaleId);
        closableResource.bindLong(2, textScaleEntity.predefinedId);
        closableResource.bindLong(3, textScaleEntity.createdAtMillis);
        closableResource.bindLong(4, textScaleEntity.createdAtWithOffset);
        closableResource.bindLong(5, textScaleEntity.offsetMillis);
        String str = textScaleEntity.name;
        // A null name binds SQL NULL, while the remaining nine values are all bound with bindLong.
        if (str == null) {
            closableResource.bindNull(6);
        } else {
            closableResource.bindText(6, str);
        }
        closableResource.bindLong(7, textScaleEntity.colorId);
        closableResource.bindLong(8, textScaleEntity.formOrder);
        closableResource.bindLong(9, textScaleEntity.state);
        closableResource.bindLong(10, textScaleEntity.formGroup);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint violation makes this statement fail and rolls back its own
        // changes.
        return "INSERT OR ABORT INTO `text_scales` (`id`,`id_predefined`,`created_at`,`created_at_with_offset`,`created_at_offset`,`name`,`id_color`,`form_order`,`state`,`form_group`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
