/*
 * Keeps only the active entries of a list of tag groups with tags and hands their TagGroup objects
 * to the wrapped listener, sorted by ascending form order.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.callback.ResultListener;

import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;

public final class ActiveTagGroupsCallback implements ResultListener {
    public final ResultListener listener;

    public ActiveTagGroupsCallback(ResultListener listener) {
        this.listener = listener;
    }


    @Override
    public final void onResult(Object obj) {
        // A null list is handled like an empty one, so the listener still receives an empty list.
        List<TagGroupWithTags> list = (List) obj;
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (TagGroupWithTags tagGroupWithTags : list) {
                TagGroup tagGroup = null;
                // An inactive entry is skipped, and so is an active one whose getTagGroup()
                // returns null.
                if (tagGroupWithTags.isActive()) {
                    tagGroup = tagGroupWithTags.getTagGroup();
                }
                if (tagGroup != null) {
                    arrayList.add(tagGroup);
                }
            }
        }
        ArrayList arrayList2 = new ArrayList(arrayList);
        // Collections.sort is stable, so groups with equal form order keep their input order; for
        // example, orders 3, 1, 3 come out as 1, 3, 3.
        Collections.sort(arrayList2, Comparator.comparingInt(TagGroup::getFormOrder));
        this.listener.onResult(arrayList2);
    }
}
