/*
 * Declares reads of text scales, single or grouped, plus a clear operation, over TextScaleEntity.
 */
package app.data.store;

import java.util.List;

public interface TagDao2 extends ListDao<TextScaleEntity> {
    List<TextScaleEntity> getAllTags();

    TextScaleBuilder getTagGroup(long id);

    List<TextScaleBuilder> getGroupsForTag(long id);

    void clear();

    List<TextScaleBuilder> getAllGroups();
}
