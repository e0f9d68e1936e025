/*
 * Filters one loaded tag group against a set of unique ids already in use. A group not in the set
 * is built into items by TagFilterPresenter and passed on as a one-element list, and a group in
 * the set yields an empty list.
 */
package app.core2;

import java.util.Collections;
import java.util.Set;

import app.callback.ResultListener;
import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupFilterCallback implements ResultListener {
    public final TagFilterPresenter provider;
    public final Set uniqueIDs;
    public final ResultListener callback;

    public TagGroupFilterCallback(TagFilterPresenter tagFilterPresenter, Set uniqueIDs, ResultListener callback) {
        this.provider = tagFilterPresenter;
        this.uniqueIDs = uniqueIDs;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object object) {
        TagGroupWithTags tagGroup = (TagGroupWithTags) object;

        // The callback receives a list in both cases, never null.
        if (!uniqueIDs.contains(tagGroup.getUniqueId())) {
            callback.onResult(Collections.singletonList(TagFilterPresenter.buildTagGroupItems(provider, tagGroup)));
        } else {
            callback.onResult(Collections.emptyList());
        }

    }

}
