/*
 * Holds one diary entry: its time with offset, its creation time, a set of form values of several
 * kinds, photo assets, ingredients, portions and flags. It converts the entry to and from JSON,
 * and to a Parcel through Parceler. Changes go through with… methods that build a new entry by way
 * of the private constructor, which wraps the form value set as unmodifiable; the asset and
 * ingredient lists are wrapped only by the with methods that rebuild them. Typed getters pick form
 * values out of the one shared set by runtime class. toJson writes each kind under its own key,
 * and fromJson parses the keys back, remapping text scale and tag ids through maps the caller
 * supplies.
 */
package net.dordaren.data.entities;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.annotation.NonNull;

import app.store.DateTimeValue;
import app.ui.binding.UtilsHelper;
import app.util2.FormUtils;
import app.util2.JsonUtils;
import form.FormEntryType;
import anonymization.JsonConvertible;
import com.google.gson.internal.ErrorLogger;

import net.dordaren.data.entities.assets.Asset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public final class DayEntry implements HasId, HasLocalDateTime, JsonConvertible {

	private static final String JSON_ID = "id";
	private static final String JSON_DATE_TIME = "timestamp";
	private static final String JSON_DATE_TIME_OFFSET = "timezone_offset";
	private static final String JSON_CREATED_AT = "created_at";
	private static final String JSON_CREATED_AT_OFFSET = "created_at_timezone_offset";
	private static final String JSON_YEAR = "year";
	private static final String JSON_MONTH = "month";
	private static final String JSON_DAY = "day";
	private static final String JSON_HOUR = "hour";
	private static final String JSON_MINUTE = "minute";
	private static final String JSON_SECOND = "second";
	private static final String JSON_IS_DAILY_SUMMARY = "is_daily_summary";
	private static final String JSON_NUMBER_SCALE_VALUES = "number_scales";
	private static final String JSON_TEXT_SCALE_VALUES = "text_scale_values";
	private static final String JSON_TEXT_FIELDS = "text_fields";
	private static final String JSON_TAGS = "tags";
	private static final String JSON_ASSET_ID = "asset_id";
	private static final String JSON_ASSETS = "assets";
	private static final String JSON_IS_FAVORITE = "is_favorite";
	private static final String JSON_SOURCE = "source";
	private static final String SOURCE_AI = "ai";
	private static final String JSON_INGREDIENTS = "ingredients";
	private static final String JSON_PORTIONS = "portions";

	@NonNull
	protected OffsetDateTime m_offsetDateTime;
	protected OffsetDateTime m_createdAtDateTime;
	@NonNull
	protected Set<FormValue> m_formValues;
	protected boolean m_isDailySummary;
	protected long m_id;
	protected boolean m_isDraft;
	/**
	 * Asset order is kept: getFirstAsset returns index 0, and withAssetAdded appends at the end.
	 */
	protected List<Asset> m_assets;
	protected String m_source;
	@NonNull
	protected List<Ingredient> m_ingredients;
	/**
	 * Portions default to 1 in every constructor that sets no other value, and fromJson also falls
	 * back to 1 when the key is absent.
	 */
	protected float m_portions;
	protected boolean m_isFavorite;

	/**
	 * Sets id 0, null times, empty immutable collections, daily summary true and portions 1.
	 * fromJson and the parcel reader start from this and overwrite the fields they read.
	 */
	public DayEntry() {
		this(0, null, null, Collections.emptySet(), true, false, Collections.emptyList(), null, Collections.emptyList(), 1f, false);
	}

	/**
	 * The public full constructor always produces a non-draft entry; only withDraft sets the flag.
	 */
	public DayEntry(long id, OffsetDateTime offsetDateTime, OffsetDateTime createdAtDateTime, HashSet<FormValue> formValues, boolean isDailySummary, ArrayList<Asset> assets, String source, ArrayList<Ingredient> ingredients, float portions, boolean isFavorite) {
		this(id, offsetDateTime, createdAtDateTime, formValues, isDailySummary, false, assets, source, ingredients, portions, isFavorite);
	}

	/**
	 * Only the form value set is wrapped as unmodifiable here. The asset and ingredient lists are
	 * stored exactly as passed.
	 */
	private DayEntry(long id, @NonNull OffsetDateTime offsetDateTime, @NonNull OffsetDateTime createdAtDateTime, @NonNull Set<FormValue> formValues, boolean isDailySummary, boolean isDraft, List<Asset> assets, String source, @NonNull List<Ingredient> ingredients, float portions, boolean isFavorite) {
		m_id = id;
		m_offsetDateTime = offsetDateTime;
		m_createdAtDateTime = createdAtDateTime;
		m_formValues = Collections.unmodifiableSet(formValues);
		m_isDailySummary = isDailySummary;
		m_isDraft = isDraft;
		m_assets = assets;
		m_source = source;
		m_ingredients = ingredients;
		m_portions = portions;
		m_isFavorite = isFavorite;
	}

	/**
	 * Uses the same moment for both the entry time and the creation time, and starts with mutable
	 * empty collections and not as a daily summary.
	 */
	public DayEntry(@NonNull OffsetDateTime createdAtDateTime) {
		this(0, createdAtDateTime, createdAtDateTime, new HashSet<>(), false, new ArrayList<>(), null, new ArrayList<>(), 1f, false);
	}

	/**
	 * Copies every field except the id, which is reset to 0. Assets and ingredients are shared by
	 * reference with the source entry.
	 */
	public DayEntry(@NonNull DayEntry other) {
		this(0, other.m_offsetDateTime, other.m_createdAtDateTime, other.m_formValues, other.m_isDailySummary, other.m_isDraft, other.m_assets, other.m_source, other.m_ingredients, other.m_portions, other.m_isFavorite);
	}

	/*
	 * HELPERS
	 */

	public DayEntry anonymize() {
		// Text field values are replaced by their anonymize result and all other values are passed
		// through. The result is rebuilt through withFormValues, so the remaining fields are
		// unchanged.
		return withFormValues(UtilsHelper.mapNotNull(m_formValues, formValue -> anonymizeIfTextField(formValue)));
	}

	public boolean isMealFormGroup(@NonNull Collection<FormEntity> allFormEntities) {
		// True when the entry has any asset, or when any form value's unique id equals the unique
		// id of one of the given entities.
		return !m_assets.isEmpty() || containsAtLeastOneFormEntity(allFormEntities);
	}

	public List<FormEntity> getAllMatchingFormEntities(@NonNull Collection<FormEntity> allFormEntities) {
		return UtilsHelper.filterList(allFormEntities, formEntity -> {
			String formEntityId = formEntity.getUniqueId();

			// Special case for photos as entries
			if (formEntity instanceof PhotoFormEntity &&
					!m_assets.isEmpty()) {
				return true;
			}

			// Normal case for other form values, search all values for corresponding form entity
			if (m_formValues != null) {
				// Matching compares unique id strings, so an entity matches when any form value
				// carries the same id.
				for (FormValue formValue : m_formValues) {
					if (formValue.getUniqueId().equals(formEntityId)) {
						return true;
					}
				}
			}
			return false;
		});
	}

	private boolean containsAtLeastOneFormEntity(@NonNull Collection<FormEntity> allFormEntities) {
		return UtilsHelper.anyMatch(m_formValues, formValue -> containsMatchingEntity(allFormEntities, formValue));
	}

	public Asset getFirstAsset() {
		// Returns null when there are no assets; m_assets itself must not be null.
		return m_assets.isEmpty() ? null : m_assets.get(0);
	}

	public int getNumberOfTags() {
		// Sums the tag counts across groups: a group with 2 tags and a group with 3 tags give 5.
		int totalNumberOfTags = 0;
		for (TagIdsWithQuantities tagIdsWithQuantities : getTagsWithQuantities()) {
			totalNumberOfTags += tagIdsWithQuantities.getTagIdWithQuantities().size();
		}

		return totalNumberOfTags;
	}

	/*
	 * FORM VALUES
	 */

	private static FormValue anonymizeIfTextField(FormValue formValue) {
		return formValue instanceof TextFieldValue ?
				((TextFieldValue) formValue).anonymize() :
				formValue;

	}

	public Set<FormValue> getFormValues() {
		return m_formValues;
	}

	public <T extends FormValue> T getFormValueByTypeAndId(@NonNull FormEntryType formEntryType, long entityId) {
		// Builds the unique id string from the entry type and entity id, then searches by that id.
		String formEntityUniqueId = FormUtils.entityKey(formEntryType, entityId);
		return getFormValueByUniqueId(formEntityUniqueId);
	}

	public <T extends FormValue> T getFormValueByUniqueId(@NonNull String uniqueId) {
		// The cast is unchecked, so asking for the wrong T fails with a ClassCastException where
		// the caller assigns the result.
		return (T) UtilsHelper.findFirstMatch(m_formValues, formValue -> hasUniqueIdValue(uniqueId, formValue));
	}

	private static boolean hasUniqueIdValue(String uniqueId, FormValue formValue) {
		return formValue.getUniqueId().equals(uniqueId);
	}

	/*
	 * PROPERTIES
	 */

	@Override
	public long getId() {
		return m_id;
	}

	@Override
	public void setId(long id) {
		m_id = id;
	}

	@NonNull
	public OffsetDateTime getOffsetDateTime() {
		return m_offsetDateTime;
	}

	public OffsetDateTime getCreatedAtDateTime() {
		return m_createdAtDateTime;
	}

	@Override
	public LocalDateTime getLocalDateTime() {
		return m_offsetDateTime.toLocalDateTime();
	}

	public LocalDate getLocalDate() {
		return m_offsetDateTime.toLocalDate();
	}

	public LocalTime getLocalTime() {
		return m_offsetDateTime.toLocalTime();
	}

	public YearMonth getYearMonth() {
		return YearMonth.from(m_offsetDateTime);
	}

	public DateTimeValue getMealTime() {
		// Only the local clock time is passed on; the date and offset are dropped.
		return DateTimeValue.fromTime(getLocalTime());
	}

	public DayOfWeek getDayOfWeek() {
		return DayOfWeek.from(m_offsetDateTime);
	}

	public boolean isDailySummary() {
		return m_isDailySummary;
	}

	public boolean isDraft() {
		return m_isDraft;
	}

	public List<Asset> getAssets() {
		return m_assets;
	}

	public String getSource() {
		return m_source;
	}

	public List<Ingredient> getIngredients() {
		return m_ingredients;
	}

	public float getPortions() {
		return m_portions;
	}

	public boolean isFavorite() {
		return m_isFavorite;
	}

	public List<NumberScaleValue> getNumberScaleValues() {
		// Each typed getter runs the matching as… converter, which yields null for values of other
		// classes, over the shared set.
		return UtilsHelper.mapNotNull(m_formValues, DayEntry::asNumberScaleValue);
	}

	public List<TextFieldValue> getTextFieldValues() {
		return UtilsHelper.mapNotNull(m_formValues, DayEntry::asTextFieldValue);
	}

	public List<TextScaleValueId> getTextScaleValueIds() {
		return UtilsHelper.mapNotNull(m_formValues, DayEntry::asTextScaleValueId);
	}

	public List<TagIdsWithQuantities> getTagsWithQuantities() {
		return UtilsHelper.mapNotNull(m_formValues, DayEntry::asTagIdsWithQuantities);
	}

	/*
	 * EQUALS AND HASHCODE
	 */

	@Override
	public boolean equals(Object obj) {
		// All eleven fields take part in equality. Float.compare treats NaN portions as equal to
		// each other, and 0.0 as different from -0.0.
		if (obj instanceof DayEntry) {
			DayEntry other = (DayEntry) obj;
			return m_id == other.m_id &&
					m_isDailySummary == other.m_isDailySummary &&
					m_isDraft == other.m_isDraft &&
					Float.compare(m_portions, other.m_portions) == 0 &&
					m_isFavorite == other.m_isFavorite &&
					Objects.equals(m_offsetDateTime, other.m_offsetDateTime) &&
					Objects.equals(m_createdAtDateTime, other.m_createdAtDateTime) &&
					Objects.equals(m_formValues, other.m_formValues) &&
					Objects.equals(m_assets, other.m_assets) &&
					Objects.equals(m_source, other.m_source) &&
					Objects.equals(m_ingredients, other.m_ingredients);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Hashes the same fields that equals compares, so equal entries have equal hashes.
		return Objects.hash(m_id, m_offsetDateTime, m_createdAtDateTime, m_formValues, m_isDailySummary, m_isDraft, m_assets, m_source, m_ingredients, m_portions, m_isFavorite);
	}

	@Override
	public String toString() {
		// Prints only some fields; creation time, assets, source, ingredients and favorite are
		// left out.
		StringBuilder builder = new StringBuilder();
		builder.append("DayEntry{");
		builder.append("m_id=");
		builder.append(m_id);
		builder.append(", m_offsetDateTime=");
		builder.append(m_offsetDateTime);
		builder.append(", m_formValues=");
		builder.append(m_formValues);
		builder.append(", m_isDailySummary=");
		builder.append(m_isDailySummary);
		builder.append(", m_isDraft=");
		builder.append(m_isDraft);
		builder.append(", m_portions=");
		builder.append(m_portions);
		builder.append('}');
		return builder.toString();
	}

	/*
	 * CONVERTERS
	 */

	private static NumberScaleValue asNumberScaleValue(FormValue formValue) {
		return formValue instanceof NumberScaleValue ? (NumberScaleValue) formValue : null;
	}

	private static TagIdsWithQuantities asTagIdsWithQuantities(FormValue formValue) {
		return formValue instanceof TagIdsWithQuantities ? (TagIdsWithQuantities) formValue : null;
	}

	private static TextFieldValue asTextFieldValue(FormValue formValue) {
		return formValue instanceof TextFieldValue ? (TextFieldValue) formValue : null;
	}

	private static TextScaleValueId asTextScaleValueId(FormValue formValue) {
		return formValue instanceof TextScaleValueId ? (TextScaleValueId) formValue : null;
	}

	private static boolean containsMatchingEntity(Collection<FormEntity> list, FormValue formValue) {
		// True when any entity's unique id equals the form value's unique id.
		return UtilsHelper.anyMatch(list, formEntity -> hasSameUniqueId(formValue, formEntity));
	}

	private static boolean hasSameUniqueId(FormValue formValue, FormEntity formEntity) {
		return formEntity.getUniqueId().equals(formValue.getUniqueId());
	}

	/*
	 * JSON
	 */

	@Override
	public JSONObject toJson() throws JSONException {
		// Each form value kind is written only when non-empty, so fromJson must treat each array
		// as optional.
		LocalDateTime localDateTime = getLocalDateTime();

		JSONObject jsonEntry = new JSONObject();
		jsonEntry.put(JSON_ID, m_id);
		// The instant goes in epoch milliseconds and the offset separately in milliseconds. For
		// example, +02:00 is 7200 seconds, which is stored as 7200000.
		jsonEntry.put(JSON_DATE_TIME, m_offsetDateTime.toInstant().toEpochMilli());
		jsonEntry.put(JSON_DATE_TIME_OFFSET, TimeUnit.SECONDS.toMillis(m_offsetDateTime.getOffset().getTotalSeconds()));
		// m_createdAtDateTime must be non-null here, or a NullPointerException follows.
		jsonEntry.put(JSON_CREATED_AT, m_createdAtDateTime.toInstant().toEpochMilli());
		jsonEntry.put(JSON_CREATED_AT_OFFSET, TimeUnit.SECONDS.toMillis(m_createdAtDateTime.getOffset().getTotalSeconds()));
		// The local fields repeat what the timestamp and offset already encode; fromJson does not
		// read them.
		jsonEntry.put(JSON_YEAR, localDateTime.getYear());
		jsonEntry.put(JSON_MONTH, localDateTime.getMonthValue());
		jsonEntry.put(JSON_DAY, localDateTime.getDayOfMonth());
		jsonEntry.put(JSON_HOUR, localDateTime.getHour());
		jsonEntry.put(JSON_MINUTE, localDateTime.getMinute());
		jsonEntry.put(JSON_SECOND, localDateTime.getSecond());
		jsonEntry.put(JSON_IS_DAILY_SUMMARY, m_isDailySummary);

		List<NumberScaleValue> numberScaleValues = getNumberScaleValues();
		if (!numberScaleValues.isEmpty()) {
			jsonEntry.put(JSON_NUMBER_SCALE_VALUES, JsonUtils.toJsonArray(numberScaleValues));
		}

		List<TextScaleValueId> textScaleValueIds = getTextScaleValueIds();
		if (!textScaleValueIds.isEmpty()) {
			jsonEntry.put(JSON_TEXT_SCALE_VALUES, JsonUtils.toJsonArray(textScaleValueIds));
		}

		List<TextFieldValue> textFieldValues = getTextFieldValues();
		if (!textFieldValues.isEmpty()) {
			jsonEntry.put(JSON_TEXT_FIELDS, JsonUtils.toJsonArray(textFieldValues));
		}

		List<TagIdsWithQuantities> tagIdsWithQuantities = getTagsWithQuantities();
		// Tag groups are flattened into one list of tag values. fromJson regroups them by the
		// group id map, so group ids are not stored.
		List<TagIdWithQuantity> tagIdWithQuantities = new ArrayList<>();
		for (TagIdsWithQuantities tagIdsWithQuantity : tagIdsWithQuantities) {
			tagIdWithQuantities.addAll(tagIdsWithQuantity.getTagIdWithQuantities());
		}
		if (!tagIdWithQuantities.isEmpty()) {
			jsonEntry.put(JSON_TAGS, JsonUtils.toJsonArray(tagIdWithQuantities));
		}

		// Only asset ids are written; fromJson resolves them back to Asset objects through the map
		// the caller passes.
		if (!m_assets.isEmpty()) {
			JSONArray jsonAssets = new JSONArray();
			for (Asset asset : m_assets) {
				JSONObject jsonAsset = new JSONObject();
				jsonAsset.put(JSON_ASSET_ID, asset.getId());
				jsonAssets.put(jsonAsset);
			}
			jsonEntry.put(JSON_ASSETS, jsonAssets);
		}

		jsonEntry.put(JSON_SOURCE, m_source);

		if (!m_ingredients.isEmpty()) {
			JSONArray jsonIngredients = new JSONArray();
			for (Ingredient ingredient : m_ingredients) {
				jsonIngredients.put(ingredient.toJson());
			}
			jsonEntry.put(JSON_INGREDIENTS, jsonIngredients);
		}
		// Portions are written even when they equal the default of 1.
		jsonEntry.put(JSON_PORTIONS, m_portions);
		jsonEntry.put(JSON_IS_FAVORITE, m_isFavorite);

		return jsonEntry;
	}

	/**
	 * Starts from the default constructor and overwrites its fields. The id maps rewrite stored
	 * text scale and tag ids to the receiving store's ids.
	 */
	public static DayEntry fromJson(Map<Long, Long> textScaleValueOldIdToNewIdMap, Map<Long, Long> tagOldIdToGroupNewIdMap, Map<Long, Asset> assetMap, JSONObject jsonEntry) throws JSONException {
		DayEntry entry = new DayEntry();
		entry.m_id = jsonEntry.getLong(JSON_ID);
		// Reverses toJson: a stored offset of 7200000 ms becomes 7200 s, giving offset +02:00, and
		// the epoch milliseconds are placed at that offset.
		entry.m_offsetDateTime = Instant
				.ofEpochMilli(jsonEntry.getLong(JSON_DATE_TIME))
				.atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(jsonEntry.getLong(JSON_DATE_TIME_OFFSET))));
		entry.m_createdAtDateTime = Instant
				.ofEpochMilli(jsonEntry.getLong(JSON_CREATED_AT))
				.atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(jsonEntry.getLong(JSON_CREATED_AT_OFFSET))));
		// Overrides the default constructor's true with the stored flag; a missing key throws
		// JSONException.
		entry.m_isDailySummary = jsonEntry.getBoolean(JSON_IS_DAILY_SUMMARY);

		Set<FormValue> formValues = new HashSet<>();
		{
			JSONArray jsonNumberScales = jsonEntry.optJSONArray(JSON_NUMBER_SCALE_VALUES);
			List<NumberScaleValue> numberScaleValues = Collections.emptyList();
			if (jsonNumberScales != null) {
				numberScaleValues = new ArrayList<>();
				for (int i = 0; i < jsonNumberScales.length(); i++) {
					// Values whose parser returns null are skipped rather than stored.
					NumberScaleValue numberScaleValue = NumberScaleValue.fromJson(jsonNumberScales.getJSONObject(i));
					if (numberScaleValue != null) {
						numberScaleValues.add(numberScaleValue);
					}
				}
			}
			formValues.addAll(numberScaleValues);
		}

		JSONArray jsoTextScaleValues = jsonEntry.optJSONArray(JSON_TEXT_SCALE_VALUES);
		if (jsoTextScaleValues != null) {
			try {
				List<FormValue> textScaleValues = Collections.emptyList();
				textScaleValues = new ArrayList<>();
				for (int i = 0; i < jsoTextScaleValues.length(); i++) {
					// A text scale value whose old id has no entry in the map yields null and is
					// skipped.
					FormValue textScaleValue = textScaleValueFromJson(textScaleValueOldIdToNewIdMap, jsoTextScaleValues.getJSONObject(i));
					if (textScaleValue != null) {
						textScaleValues.add(textScaleValue);
					}
				}
				formValues.addAll(textScaleValues);
			} catch (NullPointerException e) {
				// A NullPointerException in this block is logged, and none of the text scale
				// values are added, because addAll runs only after the loop.
				ErrorLogger.log("Text scale value id not found in text scale map. Should not happen!");
			}

		}

		JSONArray jsonEntryTextFieldValues = jsonEntry.optJSONArray(JSON_TEXT_FIELDS);
		List<TextFieldValue> textFieldValues = Collections.emptyList();
		if (jsonEntryTextFieldValues != null) {
			textFieldValues = new ArrayList<>();
			for (int i = 0; i < jsonEntryTextFieldValues.length(); i++) {
				TextFieldValue textFieldValue = TextFieldValue.fromJson(jsonEntryTextFieldValues.getJSONObject(i));
				if (textFieldValue != null) {
					textFieldValues.add(textFieldValue);
				}
			}
		}
		formValues.addAll(textFieldValues);

		JSONArray jsonEntryTagValues = jsonEntry.optJSONArray(JSON_TAGS);
		if (jsonEntryTagValues != null) {
			try {
				List<TagIdWithQuantity> tagValues = Collections.emptyList();
				tagValues = new ArrayList<>();
				for (int i = 0; i < jsonEntryTagValues.length(); i++) {
					TagIdWithQuantity tagValue = TagIdWithQuantity.fromJson(jsonEntryTagValues.getJSONObject(i));
					if (tagValue != null) {
						tagValues.add(tagValue);
					}
				}

				// Tag values are grouped by the group id their tag id maps to. Old tags 5 and 9
				// both mapping to group 3 become one TagIdsWithQuantities for group 3 holding
				// both. The tag values keep the ids they were parsed with.
				Map<Long, List<TagIdWithQuantity>> tagIdValuesMap = new HashMap<>();
				for (TagIdWithQuantity tagValue : tagValues) {
					Long groupId = tagOldIdToGroupNewIdMap.get(tagValue.getTagId());
					List<TagIdWithQuantity> group = tagIdValuesMap.get(groupId);
					if (group == null) {
						group = new ArrayList<>();
						tagIdValuesMap.put(groupId, group);
					}
					group.add(tagValue);
				}
				for (Map.Entry<Long, List<TagIdWithQuantity>> groupEntry : tagIdValuesMap.entrySet()) {
					formValues.add(new TagIdsWithQuantities(groupEntry.getKey(), groupEntry.getValue()));
				}
			} catch (NullPointerException e) {
				// If a NullPointerException arises, it is logged and any groups not yet added are
				// dropped.
				ErrorLogger.log("Tag value id not found in tag group id map. Should not happen!");
			}
		}

		// The form values must be set before the asset loop, because withAssetAdded copies them
		// into each new entry it returns.
		entry.m_formValues = Collections.unmodifiableSet(formValues);

		JSONArray jsonAssets = jsonEntry.optJSONArray(JSON_ASSETS);
		if (jsonAssets != null) {
			for (int i = 0; i < jsonAssets.length(); i++) {
				long assetId = jsonAssets.getJSONObject(i).getLong(JSON_ASSET_ID);
				Asset asset = assetMap.get(assetId);
				if (asset != null) {
					// Each call returns a new entry carrying every field set so far, so entry is
					// reassigned. Fields set after the loop go onto the final instance.
					entry = entry.withAssetAdded(asset);
				} else {
					// Unknown asset ids are logged and skipped, so the entry can end up with fewer
					// assets than the JSON lists.
					ErrorLogger.log("Asset id is not found in asset map. Should not happen!");
				}
			}
		}

		entry.m_source = jsonEntry.optString(JSON_SOURCE);

		JSONArray jsonIngredients = jsonEntry.optJSONArray(JSON_INGREDIENTS);
		if (jsonIngredients != null) {
			// This list is mutable, unlike the one withIngredients builds; when the key is absent,
			// the default empty list stays.
			entry.m_ingredients = new ArrayList<>();
			for (int i = 0; i < jsonIngredients.length(); i++) {
				entry.m_ingredients.add(Ingredient.fromJson(jsonIngredients.getJSONObject(i)));
			}
		}

		// Passing through BigDecimal rounds from the double's decimal form, so a stored 1.5
		// becomes 1.5f. An absent key gives 1.
		entry.m_portions = BigDecimal.valueOf(jsonEntry.optDouble(JSON_PORTIONS, 1d)).floatValue();
		entry.m_isFavorite = jsonEntry.optBoolean(JSON_IS_FAVORITE, false);

		return entry;
	}

	private static FormValue textScaleValueFromJson(Map<Long, Long> textScaleValueOldIdToNewIdMap, JSONObject jsonTextScaleValue) throws JSONException {
		// The old id is read from the "id" key; a null return tells the caller to skip this value.
		long oldTextScaleValueId = jsonTextScaleValue.getLong(JSON_ID);
		Long newTextScaleValueId = textScaleValueOldIdToNewIdMap.get(oldTextScaleValueId);
		if (newTextScaleValueId == null) {
			return null;
		}
		return TextScaleValueId.fromJson(newTextScaleValueId, jsonTextScaleValue);
	}

	public DayEntry withAiSource() {
		// Only the source changes, to the constant that isAiSource checks.
		return new DayEntry(m_id, m_offsetDateTime, m_createdAtDateTime, m_formValues, m_isDailySummary, m_isDraft, m_assets, SOURCE_AI, m_ingredients, m_portions, m_isFavorite);
	}

	public boolean isAiSource() {
		return SOURCE_AI.equals(m_source);
	}

	/*
	 * WITH
	 */

	public DayEntry withDraft(boolean draft) {
		// The with… methods leave this entry unchanged and return a copy with one field replaced.
		return new DayEntry(m_id, m_offsetDateTime, m_createdAtDateTime, m_formValues, m_isDailySummary, draft, m_assets, m_source, m_ingredients, m_portions, m_isFavorite);
	}

	public DayEntry withIngredients(List<Ingredient> ingredients) {
		return new DayEntry(m_id, m_offsetDateTime, m_createdAtDateTime, m_formValues, m_isDailySummary, m_isDraft, m_assets, m_source, Collections.unmodifiableList(ingredients), m_portions, m_isFavorite);
	}

	public DayEntry withPortions(float portions) {
		return new DayEntry(m_id, m_offsetDateTime, m_createdAtDateTime, m_formValues, m_isDailySummary, m_isDraft, m_assets, m_source, m_ingredients, portions, m_isFavorite);
	}

	public DayEntry withTime(LocalTime time) {
		// Keeps the date and offset and swaps the clock time: 08:30 at +01:00 with time 12:15
		// becomes 12:15 at +01:00 on the same date. A fixed ZoneOffset has no gaps, so the local
		// time is kept exactly.
		LocalDate mealDate = m_offsetDateTime.toLocalDate();
		LocalDateTime localDateTime = LocalDateTime.of(mealDate, time);
		ZoneOffset offset = m_offsetDateTime.getOffset();
		OffsetDateTime offsetDateTime = localDateTime.atZone(offset).toOffsetDateTime();

		return withDateTime(offsetDateTime);
	}

	/**
	 * This will change the date to the given date, keeping time values (hour, minutes, seconds) the same.
	 *
	 * @param date New value.
	 * @return A copy of the item with updated date.
	 */
	public DayEntry withDate(LocalDate date) {
		LocalTime mealTime = m_offsetDateTime.toLocalTime();
		LocalDateTime localDateTime = LocalDateTime.of(date, mealTime);
		ZoneOffset offset = m_offsetDateTime.getOffset();
		// The stored offset is reused as is, not recalculated for the new date.
		OffsetDateTime offsetDateTime = localDateTime.atZone(offset).toOffsetDateTime();

		return withDateTime(offsetDateTime);
	}

	public DayEntry withDateTime(OffsetDateTime localDateTime) {
		// Only the entry time changes; the creation time is kept.
		return new DayEntry(m_id, localDateTime, m_createdAtDateTime, m_formValues, m_isDailySummary, m_isDraft, m_assets, m_source, m_ingredients, m_portions, m_isFavorite);
	}

	public DayEntry withFormValues(@NonNull Collection<FormValue> formValues) {
		// The given collection is copied into a new set, so later changes to it do not reach the
		// entry. Duplicates collapse by FormValue equality.
		return new DayEntry(m_id, m_offsetDateTime, m_createdAtDateTime, new HashSet<>(formValues), m_isDailySummary, m_isDraft, m_assets, m_source, m_ingredients, m_portions, m_isFavorite);
	}

	public DayEntry withDailySummary(boolean dailySummary) {
		return new DayEntry(m_id, m_offsetDateTime, m_createdAtDateTime, m_formValues, dailySummary, m_isDraft, m_assets, m_source, m_ingredients, m_portions, m_isFavorite);
	}

	public DayEntry withFavorite(boolean favorite) {
		return new DayEntry(m_id, m_offsetDateTime, m_createdAtDateTime, m_formValues, m_isDailySummary, m_isDraft, m_assets, m_source, m_ingredients, m_portions, favorite);
	}

	public DayEntry withCreatedAtDate(OffsetDateTime createdAtDate) {
		return new DayEntry(m_id, m_offsetDateTime, createdAtDate, m_formValues, m_isDailySummary, m_isDraft, m_assets, m_source, m_ingredients, m_portions, m_isFavorite);
	}


	public DayEntry withAssetAdded(Asset asset) {
		// The current assets are copied before appending, so the source entry's list is not
		// touched. The new list is wrapped as unmodifiable.
		ArrayList<Asset> newAssets = new ArrayList<>(m_assets);
		newAssets.add(asset);
		return new DayEntry(m_id, m_offsetDateTime, m_createdAtDateTime, m_formValues, m_isDailySummary, m_isDraft, Collections.unmodifiableList(newAssets), m_source, m_ingredients, m_portions, m_isFavorite);
	}

	public DayEntry withAssetRemoved(Asset asset) {
		ArrayList<Asset> newAssets = new ArrayList<>(m_assets);
		// ArrayList.remove drops the first equal asset only. If the asset is absent, the result
		// holds an unchanged copy.
		newAssets.remove(asset);
		return new DayEntry(m_id, m_offsetDateTime, m_createdAtDateTime, m_formValues, m_isDailySummary, m_isDraft, Collections.unmodifiableList(newAssets), m_source, m_ingredients, m_portions, m_isFavorite);
	}

	/**
	 * Filter step: true when the value is one of the given form values.
	 */
	public static boolean containsFormValue(Collection<FormValue> formValues, FormValue formValue) {
		// The result depends on the collection's contains, and so on FormValue equality and
		// hashing for hash-based sets.
		return formValues.contains(formValue);
	}
}
