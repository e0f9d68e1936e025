/*
 * Represents a tag within a tag group: its name, icon, order in the group, state and creation
 * time, plus an id and a group id that can be set later. Other changes go through with methods
 * that return copies, so only setId and setTagGroupId change an instance. A tag answers how often
 * it occurs in a day entry by looking up its group's TagIdsWithQuantities value. It converts to
 * and from JSON, where the caller supplies the group id because it is not stored. Icons are
 * resolved through IconCatalog from the stored icon id.
 */
package net.dordaren.data.entities;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.data.store.DayEntryBuilder;
import app.data.store.TagWithIndex;
import app.goals.GoalLinked;
import app.goals.GoalObjective;
import app.util2.DrawableUtils;
import anonymization.JsonConvertible;
import form.FormEntryType;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public final class Tag implements HasId, JsonConvertible, DayEntryCountable, EntryValued, OccurrenceWithinEntry, GoalLinked<Tag> {

    /**
     * fromJson reads exactly the keys that toJson writes; the group id is never among them.
     */
    private static final String JSON_ID = "id";
    private static final String JSON_NAME = "name";
    private static final String JSON_STATE = "state";
    private static final String JSON_CREATED_AT = "created_at";
    private static final String JSON_CREATED_AT_OFFSET = "created_at_timezone_offset";
    private static final String JSON_GROUP_ORDER = "group_order";
    private static final String JSON_ICON_ID = "icon_id";

    public static final int MAX_NAME_LETTERS = 20;

    private long m_id;

    private long m_tagGroupId;
    private final String m_name;
    private final int m_iconId;
    private final int m_groupOrder;
    private final int m_state;
    private final OffsetDateTime m_createdAt;

    public Tag(long tagGroupId, String name, int iconId, int groupOrder) {
        // New tags start with id 0, state 1 and the current time in the device's default zone;
        // setId gives them their id later.
        this(0, tagGroupId, name, iconId, groupOrder, 1, OffsetDateTime.now(ZoneId.systemDefault()));
    }

    public Tag(String name, int iconId, int groupOrder) {
        // Takes the same defaults as above, with tag group 0 until setTagGroupId assigns one.
        this(0, 0, name, iconId, groupOrder, 1, OffsetDateTime.now(ZoneId.systemDefault()));
    }

    public Tag(long id, long tagGroupId, String name, int iconId, int groupOrder, int state, OffsetDateTime createdAt) {
        m_id = id;
        m_tagGroupId = tagGroupId;
        m_name = name;
        m_iconId = iconId;
        m_groupOrder = groupOrder;
        m_state = state;
        m_createdAt = createdAt;
    }

    public static Tag fromJson(long tagGroupId, JSONObject obj) throws JSONException {
        // created_at holds epoch milliseconds, and the offset is also stored in milliseconds, so
        // it is converted back to seconds first. For example, 7200000 becomes 7200 seconds, which
        // gives an offset of +02:00.
        return new Tag(
                obj.getLong(JSON_ID),
                tagGroupId,
                obj.getString(JSON_NAME),
                obj.getInt(JSON_ICON_ID),
                obj.getInt(JSON_GROUP_ORDER),
                obj.getInt(JSON_STATE),
                Instant.ofEpochMilli(obj.getLong(JSON_CREATED_AT)).atOffset(
                        ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(obj.getLong(JSON_CREATED_AT_OFFSET)))
                )
        );
    }

    @Override
    public long getId() {
        return m_id;
    }

    @Override
    public void setId(long id) {
        m_id = id;
    }

    public long getTagGroupId() {
        return m_tagGroupId;
    }

    public void setTagGroupId(long tagGroupId) {
        m_tagGroupId = tagGroupId;
    }

    public String getName() {
        return m_name;
    }

    public int getIconId() {
        return m_iconId;
    }

    public int getIconResId() {
        return IconCatalog.getIconResource(m_iconId);
    }

    public String getIconResName(Context context) {
        // Gives the resource entry name (the identifier without package or type) of the catalog
        // icon for this tag.
        return context.getResources().getResourceEntryName(IconCatalog.getIconResource(m_iconId));
    }

    public Drawable getTagIconDrawable(Context context, int iconColor) {
        return DrawableUtils.getTintedDrawableByResId(IconCatalog.getIconResource(m_iconId),
                iconColor,
                context);
    }

    public Drawable getTagIconDrawableInt(Context context, int iconColor) {
        return DrawableUtils.getTintedDrawable(IconCatalog.getIconResource(m_iconId),
                iconColor,
                context);
    }

    public Tag withIconId(int iconId) {
        return new Tag(m_id, m_tagGroupId, m_name, iconId, m_groupOrder, m_state, m_createdAt);
    }

    @Override
    public int getState() {
        return m_state;
    }

    public Tag withName(String name) {
        return new Tag(m_id, m_tagGroupId, name, m_iconId, m_groupOrder, m_state, m_createdAt);
    }

    @Override
    public Tag withState(int state) {
        return new Tag(m_id, m_tagGroupId, m_name, m_iconId, m_groupOrder, state, m_createdAt);
    }

    public int getGroupOrder() {
        return m_groupOrder;
    }

    public Tag withGroupOrder(int groupOrder) {
        return new Tag(m_id, m_tagGroupId, m_name, m_iconId, groupOrder, m_state, m_createdAt);
    }

    public OffsetDateTime getCreatedAt() {
        return m_createdAt;
    }

    @Override
    public boolean isOccurredWithinEntry(DayEntry dayEntry) {
        // The tag's quantities live in the entry's value for its group, found by group id. A
        // missing value or a zero quantity counts as not occurring.
        TagIdsWithQuantities value = (TagIdsWithQuantities) dayEntry.getFormValueByTypeAndId(FormEntryType.TAG_GROUP, m_tagGroupId);
        return value != null && value.getQuantityForTagId(m_id) != 0;
    }

    @Override
    public boolean isOccurredWithinEntry(DayEntryBuilder dayEntry) {
        // Scans the builder's entries and matches when an entry's tag carries this tag's id; a
        // null collection means no match.
        Collection tags = dayEntry.drinkEntries;
        if (tags != null) {
            Iterator iterator = tags.iterator();
            while (iterator.hasNext()) {
                if (((TagWithIndex) iterator.next()).tag.id == m_id) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getCountWithinEntry(DayEntry dayEntry) {
        TagIdsWithQuantities value = (TagIdsWithQuantities) dayEntry.getFormValueByTypeAndId(FormEntryType.TAG_GROUP, m_tagGroupId);
        // If the group has no value in the entry, the count is 0.
        return value == null ? 0 : value.getQuantityForTagId(m_id);
    }

    @Override
    public float getValueWithinEntry(DayEntry dayEntry) {
        // The count is widened to float so a tag can serve where a numeric entry value is
        // expected.
        return getCountWithinEntry(dayEntry);
    }

    @Override
    public GoalObjective getGoalObjective() {
        return GoalObjective.TAG;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(JSON_ID, m_id);
        json.put(JSON_NAME, m_name);
        json.put(JSON_STATE, m_state);
        json.put(JSON_CREATED_AT, m_createdAt.toInstant().toEpochMilli());
        // The offset is written in milliseconds: +02:00 is 7200 seconds, written as 7200000, and
        // fromJson divides it back.
        json.put(JSON_CREATED_AT_OFFSET, TimeUnit.SECONDS.toMillis(m_createdAt.getOffset().getTotalSeconds()));
        json.put(JSON_GROUP_ORDER, m_groupOrder);
        json.put(JSON_ICON_ID, m_iconId);
        return json;
    }

    @Override
    public String toString() {
        return new StringBuilder("Tag{m_id=").append(m_id)
                .append(", m_tagGroupId=").append(m_tagGroupId)
                .append(", m_groupOrder=").append(m_groupOrder)
                .append(", m_iconId=").append(m_iconId)
                .append(", m_name='").append(m_name)
                .append("', m_state=").append(m_state).append('}').toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Tag)) return false;
        Tag tag = (Tag) o;
        // Group order and creation time are not compared, so tags that differ only there are
        // equal; hashCode uses the same five fields.
        if (m_id != tag.m_id) return false;
        if (m_tagGroupId != tag.m_tagGroupId) return false;
        if (m_iconId != tag.m_iconId) return false;
        if (m_state != tag.m_state) return false;
        return m_name.equals(tag.m_name);
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit id into an int by XOR of its halves, then mixes in icon id, name and
        // state; the name must be non-null.
        int result = (int) (m_id ^ (m_id >>> 32));
        result = 31 * result + (int) (m_tagGroupId ^ (m_tagGroupId >>> 32));
        result = 31 * result + m_iconId;
        result = 31 * result;
        return (m_name.hashCode() + result) * 31 + m_state;
    }
}
