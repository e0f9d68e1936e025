/*
 * Inserts a TextScaleValueEntity into text_scale_values, binding its fields in the order of the
 * column list.
 */
package app.data.store;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TextScaleInsertAdapter
extends EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement closableResource, Object object) {
        TextScaleValueEntity value = (TextScaleValueEntity)object;

        // nullif(?, 0) stores a valueId of 0 as NULL.
        closableResource.bindLong(1, value.valueId);
        closableResource.bindLong(2, value.textScaleId);
        closableResource.bindLong(3, value.createdAtMillis);
        closableResource.bindLong(4, value.createdAtWithOffset);
        closableResource.bindLong(5, value.offsetMillis);
        String string = value.name;
        // A null name is bound with bindNull instead of bindText.
        if (string == null) {
            closableResource.bindNull(6);
        } else {
            closableResource.bindText(6, string);
        }
        closableResource.bindLong(7, value.valueOrder);
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops the insert on a constraint conflict, undoes its changes and raises an
        // error.
        return "INSERT OR ABORT INTO `text_scale_values` (`id`,`id_text_scale`,`created_at`,`created_at_with_offset`,`created_at_offset`,`name`,`value_order`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
