/*
 * Takes the loaded number scales and starts a further NumberScale load on the parent's data
 * source, passing the first list to TagGroupsCallback so that the next step holds both results.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;
import net.dordaren.data.entities.NumberScale;

public final class ScaleListCallback implements ResultListener {
    public final EntityLoadCallback parent;
    public final List tagGroups;

    public ScaleListCallback(EntityLoadCallback obj, List list) {
        this.parent = obj;
        this.tagGroups = list;
    }

    @Override
    public final void onResult(Object object) {
        List<NumberScale> scales = (List<NumberScale>) object;

        ResultListener task = new TagGroupsCallback(this, scales);

        parent.dataSource.loadAll(NumberScale.class, task);
    }

}
