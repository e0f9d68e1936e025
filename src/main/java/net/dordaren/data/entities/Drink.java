/*
 * Describes a drink: its type, display attributes, hydration factor, calorie content and an
 * optional stored maximum volume. The same values are carried in two forms, a JSON object through
 * fromJson and toJson, and an Android Parcel through the parcel companion class. Apart from the
 * id, every field is final. Changes go through the with methods, each of which copies all fields
 * into a new Drink with one value replaced. Where no name or volume is stored, the drink type's
 * resource name and default amounts are used in their place.
 */
package net.dordaren.data.entities;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

import anonymization.JsonConvertible;
import app.model2.Unit;
import app.store.DrinkType;

@Parcel
public class Drink implements HasId, JsonConvertible {
    /**
     * Filled with zero or empty values and the WATER type; its creation time is taken once, when
     * the class is initialised.
     */
    public static final Drink EMPTY = new Drink(0, "", DrinkType.WATER, OffsetDateTime.now(), "", "", 0F, 0F, false, 0, 0F);
    public static final int MIN_FORM_ORDER = 0;

    /**
     * The id is the only field that setId changes in place.
     */
    private long m_id;
    private final String m_databaseName;
    private final DrinkType m_predefinedDrink;
    private final OffsetDateTime m_createdAt;
    private final String m_iconName;
    private final String m_colorCode;
    /**
     * Null when no volume is stored; getMaxVolume then falls back to the drink type's defaults,
     * and toJson leaves the key out.
     */
    private final Float m_databaseMaxVolume;
    private final float m_hydration;
    private final boolean m_isVisible;
    private final int m_formOrder;
    private final float m_caloriesPerLiter;

    public Drink(long id, String databaseName, DrinkType predefinedDrink, OffsetDateTime createdAt,
                 String iconName, String colorCode, Float maxVolume, float hydration, boolean isVisible, int formOrder,
                 float caloriesPerLiter) {
        m_id = id;
        m_databaseName = databaseName;
        m_predefinedDrink = predefinedDrink;
        m_createdAt = createdAt;
        m_iconName = iconName;
        m_colorCode = colorCode;
        m_databaseMaxVolume = maxVolume;
        m_hydration = hydration;
        m_isVisible = isVisible;
        m_formOrder = formOrder;
        m_caloriesPerLiter = caloriesPerLiter;
    }

    private static final String JSON_ID = "id";
    private static final String JSON_CREATED_AT = "created_at";
    private static final String JSON_CREATED_AT_OFFSET = "created_at_timezone_offset";
    private static final String JSON_NAME = "name";
    private static final String JSON_PREDEFINED_ID = "predefined_id";
    private static final String JSON_ICON_NAME = "icon_name";
    private static final String JSON_COLOR_NAME = "color_name";
    private static final String JSON_MAX_VOLUME = "max_volume";
    private static final String JSON_IS_VISIBLE = "is_visible";
    private static final String JSON_HYDRATION = "hydration";
    private static final String JSON_FORM_ORDER = "form_order";
    private static final String JSON_CALORIES_PER_LITER = "calories_per_liter";

    public static Drink fromJson(JSONObject jsonDrink) throws JSONException {
        // The JSON id is compared with each DrinkType index in turn and the first match is taken;
        // if none matches, a JSONException is thrown, but only after the creation time has been
        // read.
        int predefinedDrinkId = jsonDrink.getInt(JSON_PREDEFINED_ID);
        DrinkType predefinedDrink = null;
        for (DrinkType type : DrinkType.values()) {
            if (predefinedDrinkId == type.index) {
                predefinedDrink = type;
                break;
            }
        }
        // The offset is stored in milliseconds and cut down to whole seconds: 7200000 ms becomes
        // 7200 s, an offset of +02:00, and that offset is applied to the epoch-millisecond
        // instant.
        OffsetDateTime createdAt = Instant.ofEpochMilli(jsonDrink.getLong(JSON_CREATED_AT)).atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(jsonDrink.getLong(JSON_CREATED_AT_OFFSET))));

        if (predefinedDrink == null) {
            throw new JSONException("Predefined drink does not exist. Should not happen!");
        }

        // optDouble gives NaN when the key is missing or not numeric; NaN and negative values both
        // become a null stored volume in the constructor call below.
        double maxVolume = jsonDrink.optDouble(JSON_MAX_VOLUME);
        // A key that is present but not numeric gives 0; a missing key takes the drink type's
        // default calories.
        float caloriesPerLiter = jsonDrink.has(JSON_CALORIES_PER_LITER)
                ? (float) jsonDrink.optDouble(JSON_CALORIES_PER_LITER, 0)
                : predefinedDrink.calories;
        long id = jsonDrink.getLong(JSON_ID);
        // optString gives an empty string when the name is absent, and getName then shows the
        // drink type's name resource.
        String name = jsonDrink.optString(JSON_NAME);
        String iconName = jsonDrink.getString(JSON_ICON_NAME);
        String colorName = jsonDrink.getString(JSON_COLOR_NAME);
        // The double goes through BigDecimal.valueOf, which uses its decimal string form, before
        // it is narrowed to float.
        float hydration = BigDecimal.valueOf(jsonDrink.getDouble(JSON_HYDRATION)).floatValue();
        boolean isVisible = jsonDrink.getBoolean(JSON_IS_VISIBLE);
        int formOrder = jsonDrink.getInt(JSON_FORM_ORDER);

        return new Drink(id, name, predefinedDrink, createdAt, iconName, colorName,
                (Double.isNaN(maxVolume) || maxVolume < 0) ? null : BigDecimal.valueOf(maxVolume).floatValue(),
                hydration, isVisible, formOrder, caloriesPerLiter);
    }

    /**
     * Hands back the same instance unchanged, through anonymize_2.
     */
    public Object anonymize() {
        return anonymize_2();
    }

    public Drink anonymize_2() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class match, so an instance of a subclass never equals a plain Drink.
        if (o == null || getClass() != o.getClass()) return false;

        Drink drink = (Drink) o;

        if (m_id != drink.m_id) return false;
        // Float.compare treats NaN as equal to itself and tells 0f apart from -0f, unlike ==.
        if (Float.compare(drink.m_hydration, m_hydration) != 0) return false;
        if (Float.compare(drink.m_caloriesPerLiter, m_caloriesPerLiter) != 0) return false;
        if (m_isVisible != drink.m_isVisible) return false;
        if (m_formOrder != drink.m_formOrder) return false;
        // The name and the max volume are compared in a null-tolerant way; the creation time, icon
        // and color are expected to be non-null.
        if (!Objects.equals(m_databaseName, drink.m_databaseName)) return false;
        if (m_predefinedDrink != drink.m_predefinedDrink) return false;
        if (!m_createdAt.equals(drink.m_createdAt)) return false;
        if (!m_iconName.equals(drink.m_iconName)) return false;
        if (!m_colorCode.equals(drink.m_colorCode)) return false;
        return Objects.equals(m_databaseMaxVolume, drink.m_databaseMaxVolume);
    }

    public float getCaloriesPerLiter() {
        return m_caloriesPerLiter;
    }

    public String getColorCode() {
        return m_colorCode;
    }

    public OffsetDateTime getCreatedAt() {
        return m_createdAt;
    }

    public Float getDatabaseMaxVolume() {
        return m_databaseMaxVolume;
    }

    public String getDatabaseName() {
        return m_databaseName;
    }

    public int getFormOrder() {
        return m_formOrder;
    }

    public float getHydration() {
        return m_hydration;
    }

    public String getIconName() {
        return m_iconName;
    }

    @Override
    public long getId() {
        return m_id;
    }

    public boolean getIsVisible() {
        return m_isVisible;
    }

    // Without a stored volume, falls back to the predefined drink's default for the given unit.
    public float getMaxVolume(Unit unit) {
        if (m_databaseMaxVolume == null) {
            // For either ounce unit, the type's largeAmountOz is scaled by unit.factor. Any other
            // unit gets largeAmountMl unscaled, and a stored volume is returned as it is, whatever
            // the unit.
            if (Unit.US_OUNCE.equals(unit) || Unit.UK_OUNCE.equals(unit)) {
                return m_predefinedDrink.largeAmountOz * unit.factor;
            }
            return m_predefinedDrink.largeAmountMl;
        } else {
            return m_databaseMaxVolume;
        }
    }

    public String getName(Context context) {
        // A null or empty stored name falls back to the localized name from the drink type's
        // string resource.
        return TextUtils.isEmpty(m_databaseName) ? context.getString(m_predefinedDrink.nameResId)
                : m_databaseName;
    }

    public DrinkType getPredefinedDrink() {
        return m_predefinedDrink;
    }

    @Override
    public int hashCode() {
        int result;
        // The 64-bit id is folded into 32 bits by XOR of its high and low halves. Each later field
        // is mixed in with the factor 31, covering the same fields that equals compares.
        result = (int) (m_id ^ (m_id >>> 32));
        result = 31 * result + (m_databaseName != null ? m_databaseName.hashCode() : 0);
        result = 31 * result + m_predefinedDrink.hashCode();
        result = 31 * result + m_createdAt.hashCode();
        result = (result * 31) + m_iconName.hashCode();
        result = (result * 31) + m_colorCode.hashCode();
        result = (result * 31) + (m_databaseMaxVolume != null ? m_databaseMaxVolume.hashCode() : 0);
        // A zero hydration or zero calorie value adds 0 rather than its bit pattern.
        result = (result * 31) + (m_hydration != 0 ? Float.floatToIntBits(m_hydration) : 0);
        result = (result * 31) + (m_isVisible ? 1 : 0);
        result = (result * 31) + m_formOrder;
        result = (result * 31) + (m_caloriesPerLiter != 0f ? Float.floatToIntBits(m_caloriesPerLiter) : 0);
        return result;
    }

    public boolean isVisible() {
        return m_isVisible;
    }

    @Override
    public void setId(long id) {
        m_id = id;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(JSON_ID, m_id);
        json.put(JSON_CREATED_AT, m_createdAt.toInstant().toEpochMilli());
        // The offset is stored in milliseconds, the reverse of the seconds conversion in fromJson.
        json.put(JSON_CREATED_AT_OFFSET, TimeUnit.SECONDS.toMillis(m_createdAt.getOffset().getTotalSeconds()));
        json.put(JSON_PREDEFINED_ID, m_predefinedDrink.index);
        // An empty name is left out, and fromJson reads the missing key back as an empty string.
        if (!TextUtils.isEmpty(m_databaseName)) {
            json.put(JSON_NAME, m_databaseName);
        }
        if (m_databaseMaxVolume != null) {
            json.put(JSON_MAX_VOLUME, m_databaseMaxVolume);
        }
        json.put(JSON_IS_VISIBLE, m_isVisible);
        json.put(JSON_HYDRATION, m_hydration);
        json.put(JSON_ICON_NAME, m_iconName);
        json.put(JSON_FORM_ORDER, m_formOrder);
        json.put(JSON_COLOR_NAME, m_colorCode);
        // Calories are always written, so reading the object back keeps this value instead of
        // taking the drink type's default.
        json.put(JSON_CALORIES_PER_LITER, m_caloriesPerLiter);
        return json;
    }

    @Override
    public String toString() {
        return "Drink{" +
                "m_id=" + m_id +
                ", m_databaseName='" + m_databaseName + '\'' +
                ", m_predefinedDrink=" + m_predefinedDrink +
                ", m_createdAt=" + m_createdAt +
                ", m_iconName='" + m_iconName + '\'' +
                ", m_colorCode='" + m_colorCode + '\'' +
                ", m_maxVolume=" + m_databaseMaxVolume +
                ", m_hydration=" + m_hydration +
                ", m_isVisible=" + m_isVisible +
                ", m_formOrder=" + m_formOrder +
                ", m_caloriesPerLiter=" + m_caloriesPerLiter +
                '}';
    }

    public Drink withCaloriesPerLiter(float caloriesPerLiter) {
        // The copy keeps every other field, including the current id.
        return new Drink(m_id, m_databaseName, m_predefinedDrink, m_createdAt, m_iconName, m_colorCode,
                m_databaseMaxVolume, m_hydration, m_isVisible, m_formOrder, caloriesPerLiter);
    }

    public Drink withFormOrder(int formOrder) {
        return new Drink(m_id, m_databaseName, m_predefinedDrink, m_createdAt, m_iconName, m_colorCode,
                m_databaseMaxVolume, m_hydration, m_isVisible, formOrder, m_caloriesPerLiter);
    }

    public Drink withHydration(float hydration) {
        return new Drink(m_id, m_databaseName, m_predefinedDrink, m_createdAt, m_iconName, m_colorCode,
                m_databaseMaxVolume, hydration, m_isVisible, m_formOrder, m_caloriesPerLiter);
    }

    public Drink withIsVisible(boolean isVisible) {
        return new Drink(m_id, m_databaseName, m_predefinedDrink, m_createdAt, m_iconName, m_colorCode,
                m_databaseMaxVolume, m_hydration, isVisible, m_formOrder, m_caloriesPerLiter);
    }

    public Drink withMaxVolume(float maxVolume) {
        // The float is boxed into the Float field, so the copy always has a stored volume, and
        // getMaxVolume no longer uses the type's defaults.
        return new Drink(m_id, m_databaseName, m_predefinedDrink, m_createdAt, m_iconName, m_colorCode,
                maxVolume, m_hydration, m_isVisible, m_formOrder, m_caloriesPerLiter);
    }
}
