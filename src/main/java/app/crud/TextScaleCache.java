/*
 * Reads every text scale through textScaleDao's getAllTags and converts each TextScaleEntity to a
 * TextScale. All other operations are inherited unchanged from BaseCrud.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.TextScale;

import app.data.store.TextScaleEntity;

public final class TextScaleCache extends BaseCrud<TextScale> {
    @Override
    public final List<TextScale> getAll(Database db) {
        Collection<TextScaleEntity> all = db.textScaleDao().getAllTags();
        ArrayList<TextScale> result = new ArrayList<>();
        if (all != null) {
            for (TextScaleEntity item : all) result.add(item.toTextScale());
        }
        return result;
    }
}
