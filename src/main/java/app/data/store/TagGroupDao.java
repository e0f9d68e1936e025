/*
 * A ListDao of TagGroupRecord rows with lookups by id, bulk reads of records and forms, and a
 * delete-all.
 */
package app.data.store;

import java.util.List;

public interface TagGroupDao
extends ListDao<TagGroupRecord> {

    TagGroupRecord findById(long id);

    void deleteAll();

    TagGroupWithTagsBuilder findFormById(long id);

    List<TagGroupWithTagsBuilder> findAllForms();

    List<TagGroupRecord> findAllTagGroups();

    TagGroupWithTagsBuilder findFormOrderById(long id);
}
