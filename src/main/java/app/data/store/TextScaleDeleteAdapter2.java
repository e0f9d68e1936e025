package app.data.store;

import modification.HttpResponse;
import androidx.sqlite.SQLiteStatement;

public final class TextScaleDeleteAdapter2
extends HttpResponse {
    public TextScaleDeleteAdapter2(int n) {
        super(n);
    }

    @Override
    public final void bindValues(SQLiteStatement closableResource, Object object) {
        TextScaleValueEntity entity = (TextScaleValueEntity)object;
        // Only valueId is bound and matched against the id column. The entity's other fields are
        // ignored.
        closableResource.bindLong(1, entity.valueId);
    }

    @Override
    public final String getUpdateSql() {
        return "DELETE FROM `text_scale_values` WHERE `id` = ?";
    }
}
