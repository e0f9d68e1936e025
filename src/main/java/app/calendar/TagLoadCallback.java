/*
 * Final step of TagFilter's availability check. It receives the loaded tag along with the tag
 * group loaded before it. It passes on a new TagFilter in the group's color only when both are
 * present and the tag is active, and null otherwise.
 */
package app.calendar;

import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;

import app.callback.ResultListener;

public final class TagLoadCallback implements ResultListener<Tag> {

    public final ResultListener<FilterOption> callback;
    public final TagGroup tagGroup;

    public TagLoadCallback(ResultListener<FilterOption> callback, TagGroup tagGroup) {
        this.callback = callback;
        this.tagGroup = tagGroup;
    }

    @Override
    public void onResult(Tag result)
    {
        if ((this.tagGroup == null) || (result == null) || !result.isActive())
        {
            callback.onResult(null);
            return;
        }
        callback.onResult(new TagFilter(result, this.tagGroup.getColor()));
    }
}
