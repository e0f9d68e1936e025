/*
 * Assembles a TagGroupWithTags from a TagGroupRecord and its TagRecord list. build sorts the list
 * by groupOrder, converts the group, then converts each tag in sorted order.
 */
package app.data.store;

import java.util.ArrayList;
import java.util.Collections;

import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupWithTagsBuilder {
    public TagGroupRecord tagGroup;
    public ArrayList tags;

    public final TagGroupWithTags build() {
        // The sort reorders this.tags in place, not a copy, so anyone holding the list sees the
        // new order.
        Collections.sort(this.tags, new PositionComparator());
        TagGroup tagGroup = this.tagGroup.toTagGroup();
        ArrayList tagRecords = this.tags;
        ArrayList<Tag> tagList = new ArrayList<>();
        if (tagRecords != null) {
            int size = tagRecords.size();
            int index = 0;
            while (index < size) {
                tagList.add(((TagRecord) tagRecords.get(index)).toTag());
                index++;
            }
        }
        return new TagGroupWithTags(tagGroup, tagList);
    }
}
