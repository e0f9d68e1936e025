/*
 * Chooses one tag group from a loaded list and passes it to the TagGroupLoadedCallback held in the
 * state's callback field. It tries the predefined FOOD group first, then the group whose id equals
 * the tag's group id, then the list's first element.
 */
package app.callbacks;

import java.util.Iterator;
import java.util.List;

import app.callback.ResultListener;
import app.stats.detail.TagGroupLoadedCallback;
import app.store.PredefinedTagGroup;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;

public final class TagGroupSelector implements ResultListener {

    public final TagGroupResultCallback state;

    public TagGroupSelector(TagGroupResultCallback state) {
        this.state = state;
    }

    @Override
    public final void onResult(Object result) {
        List list = (List) result;
        TagGroup group = null;
        // Prefer the predefined default group
        Object found;
        // The labelled blocks yield the first group whose predefined id equals FOOD's, or null
        // when none does.
        l1: {
            l2: {
                if (list != null) {
                    Iterator iterator = list.iterator();
                    TagGroup group1;
                    do {
                        if (!iterator.hasNext()) {
                            break l2;
                        }
                        found = iterator.next();
                        group1 = (TagGroup) found;
                    } while (PredefinedTagGroup.FOOD.id != group1.getPredefinedId());
                    break l1;
                }
            }
            found = null;
        }
        TagGroup group1 = (TagGroup) found;
        TagGroupResultCallback resultState = this.state;
        if (group1 == null) {
            // Otherwise fall back to the tag's own group
            Tag tag = (Tag) resultState.payload;
            // The state's payload must be the Tag; the first group whose id equals its tag group
            // id is taken.
            Object match;
            l3: {
                l4: {
                    if (list != null) {
                        Iterator iterator = list.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break l4;
                            }
                            match = iterator.next();
                        } while (((TagGroup) match).getId() != tag.getTagGroupId());
                        break l3;
                    }
                }
                match = null;
            }
            group1 = (TagGroup) match;
        }
        // With neither match, the first group is used, and an empty list gives null. For A (id 7)
        // and B (FOOD) the result is B; for A alone it is A, whether or not the tag's group id is
        // 7.
        TagGroup group2 = group1 == null ? !list.isEmpty() ? (TagGroup) list.get(0) : group : group1;
        ((TagGroupLoadedCallback) resultState.callback).onResult(group2);
    }
}
