/*
 * Pairs a TagGroup with its tags in group order and serves the pair as a form entry, a goal-linked
 * entity and a JSON value. Group-level properties such as id, name, color, form group and form
 * order come from the TagGroup, and the tags are held as an unmodifiable view. Changes return new
 * instances: the withX methods rebuild either the group or the tag list and reuse the other part
 * unchanged. Tag edits and removals re-sort the list by group order, and setId writes through to
 * the shared TagGroup.
 */
package net.dordaren.data.entities;

import android.content.Context;

import app.di2.RandomStringGenerator;
import app.goals.GoalLinked;
import app.goals.GoalObjective;
import app.store.EntityItem;
import app.store.PredefinedTagGroup;
import app.ui.binding.UtilsHelper;
import app.util2.JsonUtils;
import app.util2.ThemeColors;
import anonymization.JsonConvertible;
import form.FormEntryType;
import form.FormGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.dordaren.data.entities.goals.Goal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

import com.google.gson.internal.ErrorLogger;

@Parcel
public final class TagGroupWithTags implements FormEntity<TagGroupWithTags, TagIdsWithQuantities>, JsonConvertible, GoalLinked<TagGroupWithTags> {

    public static final int MIN_TAG_ORDER = 1;

    private static final String JSON_TAGS = "tags";

    private final TagGroup m_tagGroup;
    private final List<Tag> m_orderedTags;

    public TagGroupWithTags(TagGroup tagGroup, List<Tag> orderedTags) {
        m_tagGroup = tagGroup;
        // Wraps the given list as a read-only view, so callers of getOrderedTags cannot change it,
        // but later changes to the passed list itself would still show through.
        m_orderedTags = Collections.unmodifiableList(orderedTags);
    }

    public static TagGroupWithTags fromJson(JSONObject jsonObject) throws JSONException {
        TagGroup tagGroup = TagGroup.fromJson(jsonObject);

        JSONArray jsonTagsArray = jsonObject.getJSONArray(JSON_TAGS);

        List<Tag> orderedTags;
        if (jsonTagsArray != null) {
            orderedTags = new ArrayList<>();
            for (int i = 0; i < jsonTagsArray.length(); i++) {
                // Each tag is parsed with the group's id, and any tag for which Tag.fromJson
                // returns null is dropped instead of failing the whole group.
                Tag tag = Tag.fromJson(tagGroup.getId(), jsonTagsArray.getJSONObject(i));
                if (tag != null) {
                    orderedTags.add(tag);
                }
            }
        } else {
            orderedTags = Collections.emptyList();
        }

        return new TagGroupWithTags(tagGroup, orderedTags);
    }

    /**
     * Replaces the group name and each tag name with random strings of the original lengths and
     * gives each tag a random icon. Ids, group orders and the tag count are kept, so the copy has
     * the same structure.
     */
    public TagGroupWithTags anonymize() {
        TagGroup anonymizedGroup = m_tagGroup.withName(new RandomStringGenerator(m_tagGroup.getName().length()).generate());
        List<Tag> anonymizedTags = new ArrayList<>();
        for (Tag t : m_orderedTags) {
            Tag anonymizedTag = t.withName(new RandomStringGenerator(t.getName().length()).generate()).withIconId(IconCatalog.getRandomIconId());
            if (anonymizedTag != null) {
                anonymizedTags.add(anonymizedTag);
            }
        }

        return new TagGroupWithTags(anonymizedGroup, anonymizedTags);
    }

    /**
     * Keeps only entries whose quantity is set and whose tag id belongs to this group, in their
     * original order, and keeps the value's own group id. For example, entries (tag 5, qty 2),
     * (tag 6, qty 0) and (tag 9, qty 1) checked against tags 5 and 6 leave only (5, 2).
     */
    @Override
    public TagIdsWithQuantities cleanValue(TagIdsWithQuantities value) {
        List<TagIdWithQuantity> tagIdWithQuantities = new ArrayList<>();
        for (TagIdWithQuantity tagIdWithQuantity : value.getTagIdWithQuantities()) {
            if (tagIdWithQuantity.isQuantitySet() && UtilsHelper.anyMatch(m_orderedTags, t -> t.getId() == tagIdWithQuantity.getTagId())) {
                tagIdWithQuantities.add(tagIdWithQuantity);
            }
        }
        return new TagIdsWithQuantities(value.getTagGroupId(), tagIdWithQuantities);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagGroupWithTags)) return false;

        TagGroupWithTags that = (TagGroupWithTags) o;

        if (!m_tagGroup.equals(that.m_tagGroup)) return false;
        return m_orderedTags.equals(that.m_orderedTags);
    }

    public List<Tag> getActiveTags() {
        return UtilsHelper.mapNotNull(m_orderedTags, t -> t.isActive() ? t : null);
    }

    public List<Tag> getArchivedTags() {
        return UtilsHelper.mapNotNull(m_orderedTags, t -> !t.isActive() ? t : null);
    }

    @Override
    public ThemeColors getColor() {
        return m_tagGroup.getColor();
    }

    @Override
    public TagIdsWithQuantities getEmptyValue() {
        return new TagIdsWithQuantities(m_tagGroup.getId(), TagIdsWithQuantities.NOT_SET);
    }

    @Override
    public FormEntryType getEntityType() {
        return FormEntryType.TAG_GROUP;
    }

    @Override
    public FormGroup getFormGroup() {
        return m_tagGroup.getFormGroup();
    }

    @Override
    public int getFormOrder() {
        return m_tagGroup.getFormOrder();
    }

    @Override
    public GoalObjective getGoalObjective() {
        return GoalObjective.TAG_GROUP;
    }

    @Override
    public long getId() {
        return m_tagGroup.getId();
    }

    @Override
    public String getName() {
        return m_tagGroup.getName();
    }

    @Override
    public String getName(Context context) {
        return getName();
    }

    public int getNextGroupOrder() {
        // Uses the highest group order among active tags, plus one, and ignores
        // archived tags. For example, active orders 1, 2 and 4 give 5.
        int max = -1;
        for (Tag t : m_orderedTags) {
            if (t.isActive()) {
                max = Math.max(max, t.getGroupOrder());
            }
        }
        // With no active tags, max stays -1 and the result is MIN_TAG_ORDER, so a group holding
        // only archived tags starts again at 1.
        return max == -1 ? MIN_TAG_ORDER : max + 1;
    }

    public List<Tag> getOrderedTags() {
        return m_orderedTags;
    }

    @Override
    public EntityItem<TagGroupWithTags> getPredefinedFormEntity() {
        return PredefinedTagGroup.fromId(m_tagGroup.getPredefinedId());
    }

    @Override
    public int getPredefinedId() {
        return m_tagGroup.getPredefinedId();
    }

    @Override
    public String getPredefinedName(Context context) {
        return PredefinedTagGroup.nameOf(m_tagGroup.getPredefinedId(), context);
    }

    /**
     * Returns 2 only when the group has tags and every one of them is inactive; an empty group, or
     * any active tag, gives 1.
     */
    @Override
    public int getState() {
        if (m_orderedTags.isEmpty()) {
            return 1;
        }

        for (Tag t : m_orderedTags) {
            if (t.isActive()) {
                return 1;
            }
        }

        return 2;
    }

    public TagGroup getTagGroup() {
        return m_tagGroup;
    }

    @Override
    public int hashCode() {
        int result = m_tagGroup.hashCode();
        result = 31 * result + m_orderedTags.hashCode();
        return result;
    }

    @Override
    public boolean isAIFeatureEntity() {
        return false;
    }

    public boolean isEmpty() {
        return m_orderedTags.isEmpty();
    }

    @Override
    public boolean isRelatedToGoal(Goal goal) {
        // A goal relates to this group either through isAssociatedWithGoal or, when the goal's
        // objective is a single tag, by targeting the id of any tag in this group.
        boolean associatedWithGoal = isAssociatedWithGoal(goal);
        boolean relatedByTag = false;
        if (GoalObjective.TAG.equals(goal.getObjective())) {
            for (Tag tag : m_orderedTags) {
                if (goal.getConfiguration().getGoalEntityId() == tag.getId()) {
                    relatedByTag = true;
                    break;
                }
            }
        }
        return associatedWithGoal || relatedByTag;
    }

    @Override
    public void setId(long id) {
        // Mutates the TagGroup in place. Because withState, withTagRemoved and withTagUpdated pass
        // this same TagGroup to the new instance, the id change is visible through all of them.
        m_tagGroup.setId(id);
    }

    @Override
    public String toString() {
        // Prints only the number of tags, not the tags themselves.
        return "TagGroupWithTags{" +
                "m_tagGroup=" + m_tagGroup +
                ", m_orderedTags=" + m_orderedTags.size() +
                '}';
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = m_tagGroup.toJson();

        // Adds the tags under "tags" to the group's own JSON object, which is the shape fromJson
        // reads back.
        jsonObject.put(JSON_TAGS, JsonUtils.toJsonArray(m_orderedTags));

        return jsonObject;
    }

    @Override
    public TagGroupWithTags withColor(ThemeColors color) {
        return new TagGroupWithTags(m_tagGroup.withColor(color), m_orderedTags);
    }

    @Override
    public TagGroupWithTags withFormGroup(FormGroup formGroup) {
        return new TagGroupWithTags(m_tagGroup.withFormGroup(formGroup), m_orderedTags);
    }

    @Override
    public TagGroupWithTags withFormOrder(int formOrder) {
        return new TagGroupWithTags(m_tagGroup.withFormOrder(formOrder), m_orderedTags);
    }

    @Override
    public TagGroupWithTags withName(String name) {
        return new TagGroupWithTags(m_tagGroup.withName(name), m_orderedTags);
    }

    @Override
    public TagGroupWithTags withState(int state) {
        // Applies the state to every tag and leaves the group itself unchanged.
        return new TagGroupWithTags(m_tagGroup, UtilsHelper.mapNotNull(m_orderedTags, t -> t.withState(state)));
    }

    public TagGroupWithTags withTagIdRemoved(long tagId) {
        Tag foundTag = null;
        for (Tag tag : m_orderedTags) {
            if (tag.getId() == tagId) {
                foundTag = tag;
                break;
            }
        }
        // An id that is not in the group is logged, and the same instance is returned, so the
        // caller gets neither an error nor a change.
        if (foundTag != null) {
            return withTagRemoved(foundTag);
        } else {
            ErrorLogger.log("Tag with given id was not found in the group. Suspicious!");
            return this;
        }
    }

    public TagGroupWithTags withTagRemoved(Tag tag) {
        List<Tag> tagsWithoutTag = new ArrayList<>(m_orderedTags);
        // remove(Object) drops the first element equal to the tag by equals, not by id. If none
        // matches, the list is unchanged but is still re-sorted.
        tagsWithoutTag.remove(tag);
        Collections.sort(tagsWithoutTag, TagGroupWithTags::compareGroupOrderForRemoval);
        return new TagGroupWithTags(m_tagGroup, tagsWithoutTag);
    }

    public TagGroupWithTags withTagUpdated(Tag tag) {
        ArrayList<Tag> updatedTags = new ArrayList<>(m_orderedTags);
        // A tag with the same id replaces the existing entry; otherwise the tag is appended and
        // the sort moves it into place. For example, tags at orders 1, 2 and 3 plus a new tag at
        // order 2 end as 1, 2, new 2, 3, because Collections.sort is stable and keeps the existing
        // tag first.
        int index = UtilsHelper.indexOfFirst(updatedTags, t -> isSameTag(tag, t));
        if (index != -1) {
            updatedTags.set(index, tag);
        } else {
            updatedTags.add(tag);
        }
        Collections.sort(updatedTags, TagGroupWithTags::compareGroupOrder);
        return new TagGroupWithTags(m_tagGroup, updatedTags);
    }

    private static boolean isSameTag(Tag tag, Tag other) {
        return other.getId() == tag.getId();
    }

    /**
     * Orders tags by ascending group order and returns -1, 0 or 1.
     */
    static int compareGroupOrder(Tag a, Tag b) {
        return Integer.signum(a.getGroupOrder() - b.getGroupOrder());
    }

    static int compareGroupOrderForRemoval(Tag tag1, Tag tag2) {
        return Integer.signum(tag1.getGroupOrder() - tag2.getGroupOrder());
    }

    /**
     * Filter step: true for the tag that the quantity entry counts.
     */
    public static boolean hasTagId(TagIdWithQuantity quantity, Tag tag) {
        return tag.getId() == quantity.getTagId();
    }
}
