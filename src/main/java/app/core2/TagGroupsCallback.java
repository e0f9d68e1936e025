/*
 * Receives a list of child items, then loads all TagGroupWithTags entities from the database of
 * the owner's parent. The work continues in a TextFieldCallback that gets this object, which also
 * holds tagGroups, and the received list.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;
import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupsCallback implements ResultListener {
    public final ScaleListCallback owner;
    public final List tagGroups;

    public TagGroupsCallback(ScaleListCallback scaleListCallback, List list) {
        this.owner = scaleListCallback;
        this.tagGroups = list;
    }

    @Override
    public final void onResult(Object obj) {
        final List children = (List) obj;
        this.owner.parent.database.getAllEntities(TagGroupWithTags.class, new TextFieldCallback(this, children));
    }
}
