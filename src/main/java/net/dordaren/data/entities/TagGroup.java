/*
 * Describes a group of tags in a form: its id, position, name, color, type, creation time and form
 * group, plus an id that links it to a predefined group. Every field except the id is final. The
 * with methods return copies with one field replaced, while setId changes the id in place. The
 * group converts to and from JSON using the keys below. It counts or detects its tags through a
 * DayEntry's form value for this group's type and id, and picks image resources either from its
 * predefined group or from its type and form group.
 */
package net.dordaren.data.entities;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

import app.util2.ThemeColors;
import app.data.store.DayEntryBuilder;
import app.data.store.TagWithIndex;
import form.FormEntryType;
import form.FormGroup;
import anonymization.JsonConvertible;
import app.store.PredefinedTagGroup;
import app.stats2.FormItem;

@Parcel
public final class TagGroup implements HasId, JsonConvertible, FormItem, OccurrenceWithinEntry, DayEntryCountable, EntryValued, HasColor {

	/**
	 * These keys are shared by toJson and fromJson, so renaming one stops JSON written under the
	 * old key from being read.
	 */
	private static final String JSON_ID = "id";
	private static final String JSON_FORM_ORDER = "form_order";
	private static final String JSON_NAME = "name";
	private static final String JSON_PREDEFINED_ID = "predefined_id";
	private static final String JSON_COLOR = "color";
	private static final String JSON_TYPE = "tag_group_type";
	private static final String JSON_CREATED_AT = "created_at";
	private static final String JSON_CREATED_AT_OFFSET = "created_at_timezone_offset";
	private static final String JSON_FORM_GROUP = "form_group";

	public static final int MAX_NAME_LETTERS = 20;

	/**
	 * This is the only mutable field, because setId assigns it; changing it also changes the
	 * results of equals and hashCode.
	 */
	private long m_id;
	private final int m_formOrder;
	private final String m_name;
	private final ThemeColors m_color;
	private final int m_predefinedId;
	private final TagGroupType m_tagGroupType;
	private final OffsetDateTime m_createdAt;
	private final FormGroup m_formGroup;

	public TagGroup(long id, int formOrder, String name, int predefinedId, ThemeColors color, TagGroupType tagGroupType, OffsetDateTime createdAt, FormGroup formGroup) {
		m_id = id;
		m_formOrder = formOrder;
		m_name = name;
		m_predefinedId = predefinedId;
		m_color = color;
		m_tagGroupType = tagGroupType;
		m_createdAt = createdAt;
		m_formGroup = formGroup;
	}

	public TagGroup(int formOrder, String name, ThemeColors color, TagGroupType tagGroupType, FormGroup formGroup) {
		// Passing PredefinedTagGroup.CUSTOM.id sends the image lookups in getRectangleResId and
		// getSquareResId down their custom branch.
		this(formOrder, name, PredefinedTagGroup.CUSTOM.id, color, tagGroupType, formGroup);
	}

	public TagGroup(int formOrder, String name, int predefinedId, ThemeColors color, TagGroupType tagGroupType, FormGroup formGroup) {
		// Starts with id 0 and records creation as the current time, carrying the system default
		// zone's offset.
		this(0, formOrder, name, predefinedId, color, tagGroupType, OffsetDateTime.now(ZoneId.systemDefault()), formGroup);
	}

	/**
	 * The creation time is rebuilt from epoch milliseconds plus an offset stored in milliseconds;
	 * for example, an offset of 3600000 becomes 3600 seconds, giving +01:00. A missing form_group
	 * falls back to id 1. Each other key is read with a get call, which throws JSONException when
	 * the key is absent.
	 */
	public static TagGroup fromJson(JSONObject jsonObject) throws JSONException {
		return new TagGroup(jsonObject.getLong(JSON_ID),
				jsonObject.getInt(JSON_FORM_ORDER),
				jsonObject.getString(JSON_NAME),
				jsonObject.getInt(JSON_PREDEFINED_ID),
				ThemeColors.fromKey(jsonObject.getString(JSON_COLOR)),
				TagGroupType.fromId(jsonObject.getInt(JSON_TYPE)),
				Instant.ofEpochMilli(jsonObject.getLong(JSON_CREATED_AT))
						.atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(jsonObject.getLong(JSON_CREATED_AT_OFFSET)))),
				FormGroup.fromId(jsonObject.optInt(JSON_FORM_GROUP, 1)));
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TagGroup)) return false;

		TagGroup tagGroup = (TagGroup) o;

		// Compares all eight fields: enums by identity, and the name and creation time with
		// equals.
		if (m_id != tagGroup.m_id) return false;
		if (m_formOrder != tagGroup.m_formOrder) return false;
		if (m_predefinedId != tagGroup.m_predefinedId) return false;
		if (!m_name.equals(tagGroup.m_name)) return false;
		if (m_color != tagGroup.m_color) return false;
		if (m_tagGroupType != tagGroup.m_tagGroupType) return false;
		if (!m_createdAt.equals(tagGroup.m_createdAt)) return false;
		return m_formGroup == tagGroup.m_formGroup;
	}

	@Override
	public int getCountWithinEntry(DayEntry dayEntry) {
		int count = 0;

		// The form value for this group is cast to TagIdsWithQuantities. Null means the entry
		// holds no tags from this group and yields 0; otherwise quantities are summed, so
		// quantities 2 and 3 give 5.
		TagIdsWithQuantities tagIds = (TagIdsWithQuantities) dayEntry.getFormValueByTypeAndId(getType(), getId());
		if (tagIds != null) {
			for (TagIdWithQuantity tag : tagIds.getTagIdWithQuantities()) {
				count += tag.getQuantity();
			}
		}
		return count;
	}

	@Override
	public ThemeColors getColor() {
		return m_color;
	}

	public OffsetDateTime getCreatedAt() {
		return m_createdAt;
	}

	@Override
	public FormGroup getFormGroup() {
		return m_formGroup;
	}

	@Override
	public int getFormOrder() {
		return m_formOrder;
	}

	@Override
	public long getId() {
		return m_id;
	}

	@Override
	public String getName() {
		return m_name;
	}

	public int getPredefinedId() {
		return m_predefinedId;
	}

	public int getRectangleResId() {
		// A custom group with type FOOD or DRINKS borrows that predefined group's image, and any
		// other type uses its form group's image. A non-custom group looks up its predefined entry
		// by id.
		if (PredefinedTagGroup.CUSTOM.id == m_predefinedId) {
			if (TagGroupType.FOOD.equals(m_tagGroupType)) {
				return PredefinedTagGroup.FOOD.rectangleImageRes;
			}
			if (TagGroupType.DRINKS.equals(m_tagGroupType)) {
				return PredefinedTagGroup.DRINKS.rectangleImageRes;
			}
			return m_formGroup.rectangleImageRes;
		} else {
			return PredefinedTagGroup.fromId(m_predefinedId).rectangleImageRes;
		}
	}

	public int getSquareResId() {
		// Follows the same selection as getRectangleResId but returns square images.
		if (PredefinedTagGroup.CUSTOM.id == m_predefinedId) {
			//return static image for tag group placeholder
			if (TagGroupType.FOOD.equals(m_tagGroupType)) {
				return PredefinedTagGroup.FOOD.squareImageRes;
			}
			if (TagGroupType.DRINKS.equals(m_tagGroupType)) {
				return PredefinedTagGroup.DRINKS.squareImageRes;
			}
			return m_formGroup.squareImageRes;
		} else {
			return PredefinedTagGroup.fromId(m_predefinedId).squareImageRes;
		}
	}

	public TagGroupType getTagGroupType() {
		return m_tagGroupType;
	}

	@Override
	public FormEntryType getType() {
		return FormEntryType.TAG_GROUP;
	}

	@Override
	public float getValueWithinEntry(DayEntry dayEntry) {
		// The value is the summed tag quantity, widened to float.
		return getCountWithinEntry(dayEntry);
	}

	@Override
	public int hashCode() {
		// Folds the two halves of the id together with XOR, then combines the same fields as
		// equals using the multiplier 31, so equal groups hash equally.
		int result = (int) (m_id ^ (m_id >>> 32));
		result = 31 * result + m_formOrder;
		result = 31 * result + m_name.hashCode();
		result = 31 * result + m_predefinedId;
		result = 31 * result + m_color.hashCode();
		result = 31 * result + m_tagGroupType.hashCode();
		result = 31 * result + m_createdAt.hashCode();
		result = 31 * result + m_formGroup.hashCode();
		return result;
	}

	@Override
	public boolean isOccurredWithinEntry(DayEntry dayEntry) {
		// Any non-null form value counts as an occurrence, whatever its quantities.
		return dayEntry.getFormValueByTypeAndId(getType(), getId()) != null;
	}

	@Override
	public boolean isOccurredWithinEntry(DayEntryBuilder dayEntryBuilder) {
		// Compares each tag id with this group's id, searching only the builder's drinkEntries; a
		// null list or no match yields false.
		long tagGroupId = getId();

		if (dayEntryBuilder.drinkEntries != null) {
			for (TagWithIndex pair : dayEntryBuilder.drinkEntries) {
				if (pair.tag.id == tagGroupId) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public void setId(long id) {
		m_id = id;
	}

	@Override
	public JSONObject toJson() throws JSONException {

		JSONObject jsonObject = new JSONObject();

		jsonObject.put(JSON_ID, m_id);
		jsonObject.put(JSON_NAME, m_name);
		jsonObject.put(JSON_TYPE, m_tagGroupType.id);
		// The creation instant and its zone offset are stored separately, with the offset in
		// milliseconds to match how fromJson reads it back.
		jsonObject.put(JSON_CREATED_AT, m_createdAt.toInstant().toEpochMilli());
		jsonObject.put(JSON_CREATED_AT_OFFSET, TimeUnit.SECONDS.toMillis(m_createdAt.getOffset().getTotalSeconds()));
		jsonObject.put(JSON_FORM_ORDER, m_formOrder);
		jsonObject.put(JSON_PREDEFINED_ID, m_predefinedId);
		jsonObject.put(JSON_COLOR, m_color.key);
		jsonObject.put(JSON_FORM_GROUP, m_formGroup.id);

		return jsonObject;
	}

	@Override
	public String toString() {
		// The creation time is left out of this text.
		return "TagGroup{" +
				"m_id=" + m_id +
				", m_formOrder=" + m_formOrder +
				", m_name='" + m_name + '\'' +
				", m_predefinedId=" + m_predefinedId +
				", m_color=" + m_color +
				", m_tagGroupType=" + m_tagGroupType +
				", m_formGroup=" + m_formGroup +
				'}';
	}

	/**
	 * Each with method keeps the id and creation time and leaves the receiver unchanged.
	 */
	public TagGroup withColor(ThemeColors themeColor) {
		return new TagGroup(m_id, m_formOrder, m_name, m_predefinedId, themeColor, m_tagGroupType, m_createdAt, m_formGroup);
	}

	public TagGroup withFormGroup(FormGroup group) {
		return new TagGroup(m_id, m_formOrder, m_name, m_predefinedId, m_color, m_tagGroupType, m_createdAt, group);
	}

	public TagGroup withFormOrder(int formOrder) {
		return new TagGroup(m_id, formOrder, m_name, m_predefinedId, m_color, m_tagGroupType, m_createdAt, m_formGroup);
	}

	public TagGroup withName(String name) {
		return new TagGroup(m_id, m_formOrder, name, m_predefinedId, m_color, m_tagGroupType, m_createdAt, m_formGroup);
	}
}
