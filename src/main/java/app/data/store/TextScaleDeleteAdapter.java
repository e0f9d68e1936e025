/*
 * Deletes the text_scales row whose id equals a TextScaleEntity's scaleId. createQuery holds one
 * placeholder and bind fills it from that field.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TextScaleDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    public TextScaleDeleteAdapter(int i) {
        super();
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `text_scales` WHERE `id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        closableResource.bindLong(1, ((TextScaleEntity) obj).scaleId);
    }
}
