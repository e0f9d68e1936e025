/*
 * Deletes the text_scale_values row whose id equals the valueId of the TextScaleValueEntity it
 * binds.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TextScaleDeleteAdapter2
extends EntityDeleteOrUpdateAdapter {
    public TextScaleDeleteAdapter2(int n) {
        super();
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object object) {
        TextScaleValueEntity entity = (TextScaleValueEntity)object;
        // A valueId with no matching row deletes nothing.
        closableResource.bindLong(1, entity.valueId);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `text_scale_values` WHERE `id` = ?";
    }
}
