/*
 * Reads and writes tag groups and their tags through Room. The interface methods hand work to
 * DBUtil.performBlocking, whose two flags choose read-only mode and whether to open a transaction.
 * Most pass a task object holding this DAO; deleteAll and findAllForms pass inline blocks.
 * loadTagsForGroups runs on a connection that such a block already holds. findAllForms shows the
 * order the relation needs: load the groups, seed one empty list per group id, fill those lists
 * from the tags table, then pair each group with its list.
 */
package app.data.store;

import androidx.room.util.DBUtil;


import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.List;

import app.core.QueryFunction;
import app.store.EatingPaceItem;
import app.ui.binding.UtilsHelper;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.collection.LongSparseArray;
import net.dordaren.data.Database;
import kotlin.Unit;

/**
 * Tag group DAO: each public read or write goes through DBUtil.performBlocking on the database passed in;
 * the two adapters are built with 8.
 */
public final class TagDao implements TagGroupDao {
    public final RoomDatabase database;

    /**
     * Tasks built with this DAO can reach the inserter and both adapters through these public
     * fields.
     */
    public final TagGroupInserter converters = new TagGroupInserter();

    public final TagGroupDeleteAdapter tagCache;

    public final TagGroupUpdateAdapter tagGroupCache;

    public TagDao(Database database) {
        this.database = database;
        this.tagCache = new TagGroupDeleteAdapter(8);
        this.tagGroupCache = new TagGroupUpdateAdapter(8);
    }

    /**
     * Appends tag rows into the lists already held in tagsByGroup, so the caller sets the keys.
     * Rows whose group id is not a key are skipped, and an empty map returns without querying.
     */
    public final void loadTagsForGroups(SQLiteConnection connection, LongSparseArray<ArrayList<TagRecord>> tagsByGroup) {
        try {
            if (tagsByGroup.isEmpty()) {
                return;
            }
            // More than 999 keys are not bound in one statement; the map goes to RelationUtil in
            // chunks instead, so one statement never binds more than 999 values.
            if (tagsByGroup.size() > 999) {
                // Each chunk re-enters this method with a sub-map of at most 999 keys and so takes
                // the direct path below.
                RelationUtil.recursiveFetchLongSparseArray(tagsByGroup, true, map -> {
                    loadTagsForGroups(connection, map);
                    return Unit.INSTANCE;
                });
                return;
            }

            StringBuilder query = EatingPaceItem.builderOf("SELECT `id`,`id_tag_group`,`created_at`,`created_at_with_offset`,`created_at_offset`,`name`,`id_icon`,`group_order`,`state` FROM `tags` WHERE `id_tag_group` IN (");

            // Adds one placeholder per key: with keys 3 and 8 the query ends in IN (?,?), and the
            // loop below binds 3 at index 1 and 8 at index 2.
            StringUtil.appendPlaceholders(query, tagsByGroup.size());

            query.append(")");

            SQLiteStatement statement = connection.prepare(query.toString());

            // Parameter indices start at 1.
            int argIndex = 1;

            for (int keyIndex = 0; keyIndex < tagsByGroup.size(); ++keyIndex) {
                long key = tagsByGroup.keyAt(keyIndex);
                statement.bindLong(argIndex, key);
                argIndex++;
            }

            try {
                // Only the group column is looked up by name, to pick each row's list; the reads
                // below use fixed positions 0 to 8 matching the SELECT list.
                int groupColumn = UtilsHelper.getColumnIndex(statement, "id_tag_group");

                // Without that column no row can be matched, so the lists stay as they were; the
                // finally block still closes the statement.
                if (groupColumn == -1) {
                    return;
                }

                long groupId;
                while (statement.step()) {
                    groupId = statement.getLong(groupColumn);
                    ArrayList<TagRecord> tags = tagsByGroup.get(groupId);
                    if (tags != null) {
                        TagRecord tag = new TagRecord();
                        tag.id = (statement.getLong(0));
                        tag.tagGroupId = (statement.getLong(1));
                        tag.createdAtMillis = (statement.getLong(2));
                        tag.createdAtWithOffsetMillis = (statement.getLong(3));
                        tag.offsetMillis = (statement.getLong(4));
                        if (statement.isNull(5)) {
                            tag.name = null;
                        } else {
                            tag.name = (statement.getText(5));
                        }
                        tag.iconId = (int) statement.getLong(6);
                        tag.groupOrder = (int) statement.getLong(7);
                        tag.state = (int) statement.getLong(8);

                        tags.add(tag);
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable error) {
            // rethrow never returns; the throw keyword only satisfies the compiler, and the caller
            // gets the original throwable unwrapped, checked or not.
            throw rethrow(error);
        }
    }

    @Override
    public final List findByIds(ArrayList items) {
        DaoTask task = new DaoTask(this, items, 1);
        // Runs in a writable transaction (isReadOnly false, inTransaction true), as deleteByIds,
        // deleteAll and insertAll do.
        return (List) DBUtil.performBlocking(this.database, false, true, task);
    }

    @Override
    public final void deleteByIds(ArrayList items) {
        GoalSuccessWeekReplaceWork work = new GoalSuccessWeekReplaceWork(this, items);
        DBUtil.performBlocking(this.database, false, true, work);
    }

    @Override
    public final TagGroupRecord findById(long id) {
        TagGroupByIdQuery query = new TagGroupByIdQuery(id);
        return (TagGroupRecord) DBUtil.performBlocking(this.database, true, true, query);
    }

    @Override
    public final void deleteAll() {
        // Deletes every tag group row. The step result is returned from the block but ignored
        // here.
        DBUtil.performBlocking(this.database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM tag_groups");
            try {
                return statement.step();
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public final TagGroupWithTagsBuilder findFormById(long id) {
        TagGroupsQuery query = new TagGroupsQuery(this, id);
        return (TagGroupWithTagsBuilder) DBUtil.performBlocking(this.database, true, true, query);
    }

    @Override
    public final List<TagGroupWithTagsBuilder> findAllForms() {
        // The read-only transaction lets the group query and the tag query below see the same
        // data.
        return DBUtil.performBlocking(this.database, true, true, connection -> {
            // Every tag group in form order, each with its tags.
            List<TagGroupRecord> groups = (List<TagGroupRecord>) new QueryFunction(1).invoke(connection);
            LongSparseArray<ArrayList<TagRecord>> tagsByGroup = new LongSparseArray<>();
            for (TagGroupRecord group : groups) {
                tagsByGroup.put(group.id, new ArrayList<>());
            }
            loadTagsForGroups(connection, tagsByGroup);
            List<TagGroupWithTagsBuilder> forms = new ArrayList<>();
            for (TagGroupRecord group : groups) {
                TagGroupWithTagsBuilder form = new TagGroupWithTagsBuilder();
                form.tagGroup = group;
                // Never null: every group id was seeded above, so a group without tags gets an
                // empty list.
                form.tags = tagsByGroup.get(group.id);
                forms.add(form);
            }
            return forms;
        });
    }

    @Override
    public final List<TagGroupRecord> findAllTagGroups() {
        QueryFunction function = new QueryFunction(1);
        // Unlike findAllForms, this single query runs without a transaction and loads no tags.
        return (List<TagGroupRecord>) DBUtil.performBlocking(this.database, true, false, function);
    }

    @Override
    public final void insertAll(ArrayList items) {
        TagGroupReplaceWork work = new TagGroupReplaceWork(this, items);
        DBUtil.performBlocking(this.database, false, true, work);
    }

    @Override
    public final TagGroupWithTagsBuilder findFormOrderById(long id) {
        TagGroupWithItemsQuery query = new TagGroupWithItemsQuery(this, id);
        return (TagGroupWithTagsBuilder) DBUtil.performBlocking(this.database, true, true, query);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
