/*
 * Contract for assigning a tag to a tag group, or to a scale through a loaded-callback.
 */
package app.callbacks;

import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;

import app.stats.detail.TagGroupLoadedCallback;

public interface TagActions {

    void assignTagToGroup(Tag tag, TagGroup group);

    public void assignTagToScale(Tag tag, TagGroupLoadedCallback scale);
}
