/*
 * Picks, from a list of tag groups with their tags, the tag group of each entry that is active and
 * belongs to the configured form group. The picked groups are sorted by form order and passed to
 * the wrapped listener.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.callback.ResultListener;
import form.FormGroup;

import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.GroupOrderComparator;

public final class ActiveTagGroupFilter implements ResultListener {
    public final FormGroup formGroup;
    public final ResultListener callback;

    public ActiveTagGroupFilter(FormGroup formGroup2, ResultListener resultListener) {
        this.formGroup = formGroup2;
        this.callback = resultListener;
    }

    @Override
    public final void onResult(Object obj) {
        Collection<TagGroupWithTags> collection = (List) obj;
        ArrayList arrayList = new ArrayList();
        // A null result yields an empty list, and the listener is still called with it.
        if (collection != null) {
            for (TagGroupWithTags tagGroupWithTags : collection) {
                TagGroup tagGroup = null;
                if (tagGroupWithTags.isActive() && tagGroupWithTags.getFormGroup().equals(this.formGroup)) {
                    tagGroup = tagGroupWithTags.getTagGroup();
                }
                if (tagGroup != null) {
                    arrayList.add(tagGroup);
                }
            }
        }
        ArrayList arrayList2 = new ArrayList(arrayList);
        // The sort is ascending by form order. Collections.sort is stable, so groups with equal
        // order keep the order they arrived in.
        Collections.sort(arrayList2, Comparator.comparingInt(TagGroup::getFormOrder));
        this.callback.onResult(arrayList2);
    }
}
