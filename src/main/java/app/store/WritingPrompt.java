/*
 * Lists the built-in text prompts a user can add to a meal form, each with a stable entity id, a
 * text resource, an optional icon color and an AI-feature flag. fromId maps stored ids back to
 * constants, and createEntity turns a constant into a TextField in the MEALS group at the given
 * order. Every constant reports the TEXT_FIELD type, the MEALS group, the notes images and a
 * visible state.
 */
package app.store;

import android.content.Context;

import app.analytics.ErrorReporter;
import app.util2.ThemeColors;


import form.FormEntryType;
import form.FormGroup;

import net.dordaren.R;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.TextField;

public enum WritingPrompt implements EntityItem<TextField> {
    /**
     * CUSTOM has no text resource (0) and no icon color.
     */
    CUSTOM(0,                                     0, null, false),
    MAIN_MEAL_TODAY(1,          R.string.writing_prompt_main_meal_today, ThemeColors.CUSTOM_9, false),
    I_FEEL(2,                           R.string.writing_prompt_i_feel,  null, false),
    MY_DAY_WAS(3,                   R.string.writing_prompt_my_day_was,  null, false),
    BEST_THING_TODAY(4,        R.string.writing_prompt_best_thing_today,  null, false),
    I_AM_GRATEFUL_FOR(5,          R.string.writing_prompt_i_am_grateful, ThemeColors.CUSTOM_10, false),
    I_ATE_AT(6,                       R.string.writing_prompt_i_ate_at,  null, false),
    NOTES(7,                               R.string.writing_prompt_notes, ThemeColors.CUSTOM_24, false),
    /**
     * Only MEAL_NAME and MEAL_DESCRIPTION are flagged as AI features.
     */
    MEAL_NAME(8,                 R.string.name, ThemeColors.CUSTOM_24, true),
    MEAL_DESCRIPTION(9,        R.string.description, ThemeColors.CUSTOM_24, true);

    /**
     * Ids run from 0 to 9 with no gaps or repeats; fromId returns the first constant that matches.
     */
    public final int entityId;
    public final int textResId;
    public final ThemeColors iconSource;
    public final boolean aiFeature;

    WritingPrompt(int entityId, int textResId, ThemeColors iconSource, boolean aiFeature) {
        this.entityId = entityId;
        this.textResId = textResId;
        this.iconSource = iconSource;
        this.aiFeature = aiFeature;
    }

    /**
     * Scans values() in order; an unknown id, e.g. 42, is reported as an error and falls back to
     * MAIN_MEAL_TODAY instead of returning null or throwing.
     */
    public static WritingPrompt fromId(int id) {
        WritingPrompt foundWritingPrompt = null;
        for (WritingPrompt writingPrompt : WritingPrompt.values()) {
            if (writingPrompt.getId() == id) {
                foundWritingPrompt = writingPrompt;
                break;
            }
        }

        if (foundWritingPrompt == null) {
            Throwable result = new RuntimeException("Non-existing entity id! - " + id);
            ErrorReporter.report(result);
            return MAIN_MEAL_TODAY;
        }

        return foundWritingPrompt;
    }

    @Override
    public int getId() {
        return entityId;
    }

    @Override
    public FormGroup getFormGroup() {
        return FormGroup.MEALS;
    }

    @Override
    public ThemeColors getIconSource() {
        return iconSource;
    }

    @Override
    public boolean isAIFeatureEntity() {
        return aiFeature;
    }

    @Override
    public FormEntryType getEntityType() {
        return FormEntryType.TEXT_FIELD;
    }

    @Override
    public int getNameResId() {
        return textResId;
    }

    @Override
    public TextField createEntity(Context context, ThemeColors thematicSource, int orderId) {
        // Uses the prompt text as the field's title along with this constant's entity id; the
        // caller's color and order are passed through, and iconSource is not used.
        return new TextField(orderId, context.getString(textResId), entityId, thematicSource, FormGroup.MEALS);
    }

    @Override
    public int getImageRectangleResId() {
        return R.drawable.img_store_notes_rectangle;
    }

    @Override
    public int getImageSquareResId() {
        return R.drawable.img_store_notes_square;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public String getKey() {
        // The key is the constant's name, so renaming a constant changes its key.
        return name();
    }
}
