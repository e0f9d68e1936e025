/*
 * Persists tag groups together with their tags: group rows go through tagGroupDao as
 * TagGroupRecord, and the tags are handed to the TagCrud held in idAssigner. Reads come back as
 * TagGroupWithTagsBuilder objects, which are built into TagGroupWithTags. insertReturningIds and
 * update both write the groups first, then stamp each tag with its group's id and pass the tags
 * on. The tag step therefore depends on the group ids produced by the first step.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;

import app.data.store.ListDao;
import app.data.store.TagGroupRecord;
import app.data.store.TagGroupWithTagsBuilder;

public final class TagGroupCache extends BaseCrud<TagGroupWithTags> {
    /**
     * Must be set before insertReturningIds or update runs, because both dereference it and
     * nothing in this class assigns it.
     */
    public TagCrud idAssigner;

    @Override
    public final void replaceAll(Database db, List<TagGroupWithTags> tagGroupsWithTags) {
        ListDao dao = db.tagGroupDao();
        ArrayList<TagGroupRecord> insertRecords = new ArrayList<>();
        if (tagGroupsWithTags != null) {
            for (TagGroupWithTags item : tagGroupsWithTags) {
                insertRecords.add(new TagGroupRecord(item.getTagGroup()));
            }
        }
        // Only the group part of each item reaches the DAO, and the tags inside the items are not
        // passed along.
        dao.deleteByIds(insertRecords);
    }

    @Override
    public final void deleteAll(Database db) {
        // Both the group table and the tag table are cleared, so tags go along with their groups.
        db.tagGroupDao().deleteAll();
        db.tagDao().deleteAll();
    }

    @Override
    public final List<TagGroupWithTags> getAll(Database db) {
        Collection<TagGroupWithTagsBuilder> all = db.tagGroupDao().findAllForms();
        ArrayList<TagGroupWithTags> result = new ArrayList<>();
        if (all != null) {
            for (TagGroupWithTagsBuilder item : all) result.add(item.build());
        }
        return result;
    }

    @Override
    public final TagGroupWithTags getById(Database db, long id) {
        TagGroupWithTagsBuilder entity = db.tagGroupDao().findFormOrderById(id);
        // A missing row gives null rather than an exception, and getByUniqueId below follows the
        // same rule.
        if (entity != null) return entity.build();
        else return null;
    }

    @Override
    public final TagGroupWithTags getByUniqueId(Database db, long uniqueId) {
        TagGroupWithTagsBuilder entity = db.tagGroupDao().findFormById(uniqueId);
        if (entity != null) return entity.build();
        else return null;
    }

    @Override
    public final List<Long> insertReturningIds(Database db, List<TagGroupWithTags> tagGroupsWithTags) {
        ListDao listDao = db.tagGroupDao();

        // Insert groups
        ArrayList<TagGroupRecord> groupRecords = new ArrayList<>();
        if (tagGroupsWithTags != null) {
            for (TagGroupWithTags i : tagGroupsWithTags) groupRecords.add(new TagGroupRecord(i.getTagGroup()));
        }
        // Ids are matched to the input by position, so groupIds.get(i) belongs to
        // tagGroupsWithTags.get(i).
        List<Long> groupIds = listDao.findByIds(groupRecords);

        // Insert tags
        ArrayList<Tag> tagsToInsert = new ArrayList<>();
        // The loop runs over groupIds and indexes the input with the same i. For example, groups A
        // and B that get ids 7 and 9 stamp 7 on A's tags and 9 on B's tags.
        for (int i = 0; i < groupIds.size(); i++) {
            long groupId = groupIds.get(i);
            for (Tag t : tagGroupsWithTags.get(i).getOrderedTags()) {
                // This changes the caller's Tag objects in place.
                t.setTagGroupId(groupId);
                tagsToInsert.add(t);
            }
        }
        List<Long> tagIds = idAssigner.insertReturningIds(db, tagsToInsert);

        // Returned ids are written back onto the same Tag instances in the order they were
        // collected. If fewer ids come back than there are tags, the remaining tags keep their
        // previous id.
        for (int i = 0; i < tagIds.size(); i++) {
            tagsToInsert.get(i).setId(tagIds.get(i));
        }

        // Only group ids are returned, and tag ids are visible only through the changed Tag
        // objects.
        return groupIds;
    }

    @Override
    public final void update(Database db, ArrayList tagGroupWithTags) {
        ListDao dao = db.tagGroupDao();

        // Update tag groups
        ArrayList<TagGroupRecord> insertRecords = new ArrayList<>();
        // The raw list is cast without a check, so an element of another type throws
        // ClassCastException before anything is written. A null list throws NullPointerException
        // here.
        for (TagGroupWithTags item : (ArrayList<TagGroupWithTags>) tagGroupWithTags) {
            insertRecords.add(new TagGroupRecord(item.getTagGroup()));
        }
        dao.insertAll(insertRecords);

        // Save tags
        ArrayList<Long> groupIds = new ArrayList<>();
        // Unlike insertReturningIds, the group ids are read from the objects themselves, so each
        // group must already carry its id.
        for (TagGroupWithTags item : (ArrayList<TagGroupWithTags>) tagGroupWithTags) groupIds.add(item.getTagGroup().getId());

        ArrayList<Tag> tagsToStore = new ArrayList<>();
        for (int i = 0; i < groupIds.size(); i++) {
            long groupId = groupIds.get(i);
            for (Tag t : ((TagGroupWithTags) tagGroupWithTags.get(i)).getOrderedTags()) {
                t.setTagGroupId(groupId);
                tagsToStore.add(t);
            }
        }
        // Tags go to idAssigner.save with their group id already set.
        idAssigner.save(db, tagsToStore);
    }
}
