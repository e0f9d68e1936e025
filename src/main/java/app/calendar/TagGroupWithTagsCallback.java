/*
 * Turns a loaded object into a TagGroupWithTagsItem, passed on to the wrapped listener only when
 * it is a non-null, active TagGroupWithTags; otherwise the listener gets null.
 */
package app.calendar;

import androidx.annotation.Nullable;

import app.callback.ResultListener;
import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupWithTagsCallback implements ResultListener {

    public final ResultListener resultListener;

    public TagGroupWithTagsCallback(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onResult(@Nullable Object o) {
        TagGroupWithTags tagGroupWithTags = (TagGroupWithTags) o;
        resultListener.onResult(tagGroupWithTags != null && tagGroupWithTags.isActive() ? new TagGroupWithTagsItem(tagGroupWithTags) : null);
    }
}
