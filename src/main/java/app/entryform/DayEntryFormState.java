package app.entryform;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.photo.PhotoState;
import app.store.MacronutrientType;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Ingredient;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;

/**
 * What the AI entry form shows for one day entry: its meal time or date-time, the saved and the
 * current photo, and the AI values (name, health score, calories, macros, ingredients,
 * description, portions). Immutable: each change makes a copy.
 */
public final class DayEntryFormState {

    public final DayEntry entry;
    /** The entry's meal time, or SharedLock.LOCK for a daily summary; null when the group has none. */
    public final Object mealTime;
    public final LocalDateTime dateTime;
    /** The photo saved with the entry, if any. */
    public final PhotoState firstPhoto;
    /** The photo the form holds now, which may differ from the saved one. */
    public final PhotoState group;
    public final String mealName;
    public final TextScaleWithValues scale;
    public final TextScaleValueId scaleValueId;
    /** Calories. */
    public final Float numberValue;
    public final Map<MacronutrientType, Float> macros;
    public final List<Ingredient> ingredients;
    public final String description;
    public final float portions;

    /**
     * The empty state: no entry, no values, no macros or ingredients and one portion.
     */
    public DayEntryFormState() {
        this(null, null, null, null, null, null, null, null, null, new EnumMap<>(MacronutrientType.class), Collections.emptyList(), null, 1.0f);
    }

    public DayEntryFormState(DayEntry entry, Object mealTime, LocalDateTime dateTime, PhotoState firstPhoto, PhotoState group, String mealName, TextScaleWithValues scale, TextScaleValueId scaleValueId, Float numberValue, Map<MacronutrientType, Float> macros, List<Ingredient> ingredients, String description, float portions) {
        this.entry = entry;
        this.mealTime = mealTime;
        this.dateTime = dateTime;
        this.firstPhoto = firstPhoto;
        this.group = group;
        this.mealName = mealName;
        this.scale = scale;
        this.scaleValueId = scaleValueId;
        this.numberValue = numberValue;
        this.macros = macros;
        this.ingredients = ingredients;
        this.description = description;
        this.portions = portions;
    }

    /**
     * A copy with one macronutrient set; a null value removes it.
     */
    public DayEntryFormState withMacro(MacronutrientType type, Float value) {
        Map<MacronutrientType, Float> copy = new EnumMap<>(MacronutrientType.class);
        copy.putAll(macros);
        if (value == null) {
            copy.remove(type);
        } else {
            copy.put(type, value);
        }
        return new DayEntryFormState(entry, mealTime, dateTime, firstPhoto, group, mealName, scale, scaleValueId, numberValue, copy, ingredients, description, portions);
    }

    /**
     * True for the blank state of the no-argument constructor, which belongs to no entry. A state
     * built for an entry is not empty, whether or not it holds meal values yet, so a new meal's
     * form looks up the meal history for its take-picture block.
     */
    public boolean isEmpty() {
        return entry == null;
    }

    /**
     * The form holds meal values to edit (from an analysis or typed in): a name, health score,
     * calories, macros or ingredients. A description alone is what an analysis starts from, so a
     * described meal in which no food was found offers the take-picture block again (take a
     * picture, describe, gallery, history) on the AI form, and the manual form offers to switch to
     * the AI form instead of running it.
     */
    public boolean isEditable() {
        return (mealName != null && !mealName.isEmpty())
                || scaleValueId != null
                || numberValue != null
                || (macros != null && !macros.isEmpty())
                || (ingredients != null && !ingredients.isEmpty());
    }
}
