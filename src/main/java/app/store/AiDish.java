package app.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ErrorReporter;
import app.model2.Emoji;
import app.util2.ThemeColors;

import form.FormEntryType;
import form.FormGroup;

import net.dordaren.R;
import net.dordaren.data.entities.TextScale;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.GoalScaleConstraint;

/**
 * The predefined text scales. id is what TextScale stores as its predefined id, so ids must stay
 * unique and unchanged. Values are listed from the lowest to the highest. scaleConstraint marks
 * the values a goal aims at; emoji and nameRes (a summary with the count of those values) are set
 * only where the stats show such a summary.
 */
public enum AiDish implements EntityItem<TextScaleWithValues> {
    /**
     * A scale the user made. It has no name, values or suggestion of its own.
     */
    CUSTOM(0, 0, new int[0], null, 0, null, null, ThemeColors.CUSTOM_1, FormGroup.MEALS,
            R.drawable.img_store_health_square, R.drawable.img_store_health_rectangle, false, false),
    HEALTH(1, R.string.text_scale_health, new int[]{R.string.text_scale_health_very_unhealthy,
            R.string.text_scale_health_unhealthy, R.string.text_scale_health_neutral, R.string.text_scale_health_healthy,
            R.string.text_scale_health_very_healthy},
            Emoji.RED_APPLE, R.string.text_scale_health_summary, new GoalScaleConstraint(0, 0.6f), GoalSuggestion.EAT_HEALTHY,
            ThemeColors.SPECIAL_MINT, FormGroup.MEALS,
            R.drawable.img_store_health_square, R.drawable.img_store_health_rectangle, false, false),
    AMOUNT(2, R.string.text_scale_amount, new int[]{R.string.text_scale_amount_very_small,
            R.string.text_scale_amount_small, R.string.text_scale_amount_normal, R.string.text_scale_amount_big,
            R.string.text_scale_amount_very_big},
            null, 0, new GoalScaleConstraint(1, 0.6f), GoalSuggestion.NO_OVEREATING,
            ThemeColors.CUSTOM_2, FormGroup.MEALS,
            R.drawable.img_store_amount_square, R.drawable.img_store_amount_rectangle, false, false),
    MOOD(3, R.string.text_scale_mood, new int[]{R.string.text_scale_mood_awful, R.string.text_scale_mood_bad,
            R.string.text_scale_mood_meh, R.string.text_scale_mood_good, R.string.text_scale_mood_great},
            Emoji.SLIGHTLY_SMILING_FACE, R.string.text_scale_mood_summary, new GoalScaleConstraint(0, 0.6f), null,
            ThemeColors.CUSTOM_4, FormGroup.MEALS,
            R.drawable.img_store_mood_square, R.drawable.img_store_mood_rectangle, false, false),
    ACTIVITY_LEVEL(4, R.string.text_scale_activity_level, new int[]{R.string.text_scale_activity_level_none,
            R.string.text_scale_activity_level_low, R.string.text_scale_activity_level_moderate,
            R.string.text_scale_activity_level_high, R.string.text_scale_activity_level_very_high},
            Emoji.FLEXED_BICEPS, R.string.text_scale_activity_level_summary, new GoalScaleConstraint(0, 0.6f),
            GoalSuggestion.BE_ACTIVE, ThemeColors.SPECIAL_ORANGE, FormGroup.ACTIVITY,
            R.drawable.img_store_activity_level_square, R.drawable.img_store_activity_level_rectangle, true, false),
    PRICE_LEVEL(5, R.string.text_scale_price_level, new int[]{R.string.text_scale_price_level_very_cheap,
            R.string.text_scale_price_level_cheap, R.string.text_scale_price_level_moderate,
            R.string.text_scale_price_level_expensive, R.string.text_scale_price_level_very_expensive},
            null, 0, new GoalScaleConstraint(1, 0.4f), GoalSuggestion.CUT_EXPENSES,
            ThemeColors.CUSTOM_17, FormGroup.MEALS,
            R.drawable.img_store_price_level_square, R.drawable.img_store_price_level_rectangle, true, false),
    EATING_PACE(6, R.string.text_scale_eating_pace, new int[]{R.string.text_scale_eating_pace_very_slow,
            R.string.text_scale_eating_pace_slow, R.string.text_scale_eating_pace_normal,
            R.string.text_scale_eating_pace_fast, R.string.text_scale_eating_pace_very_fast},
            Emoji.TURTLE, R.string.text_scale_eating_pace_summary, new GoalScaleConstraint(1, 0.4f), GoalSuggestion.SLOW_DOWN,
            ThemeColors.CUSTOM_7, FormGroup.MEALS,
            R.drawable.img_store_eating_pace_square, R.drawable.img_store_eating_pace_rectangle, true, false),
    STRESS(7, R.string.text_scale_stress, new int[]{R.string.text_scale_stress_none, R.string.text_scale_stress_low,
            R.string.text_scale_stress_moderate, R.string.text_scale_stress_high, R.string.text_scale_stress_very_high},
            Emoji.FACE_EXHALING, R.string.text_scale_stress_summary, new GoalScaleConstraint(1, 0.4f), null,
            ThemeColors.CUSTOM_9, FormGroup.SYMPTOMS,
            R.drawable.img_store_stress_square, R.drawable.img_store_stress_rectangle, true, false),
    CARB_DAY(8, R.string.text_scale_carb_day, new int[]{R.string.text_scale_carb_day_low,
            R.string.text_scale_carb_day_moderate, R.string.text_scale_carb_day_high},
            null, 0, new GoalScaleConstraint(1, 0.34f), GoalSuggestion.LOW_CARB_DAY,
            ThemeColors.CUSTOM_11, FormGroup.MEALS,
            R.drawable.img_store_carb_day_square, R.drawable.img_store_carb_day_rectangle, true, false),
    HUNGER(9, R.string.text_scale_hunger, new int[]{R.string.text_scale_hunger_not_hungry,
            R.string.text_scale_hunger_slightly_hungry, R.string.text_scale_hunger_hungry,
            R.string.text_scale_hunger_very_hungry, R.string.text_scale_hunger_starving},
            null, 0, new GoalScaleConstraint(1, 0.4f), GoalSuggestion.DONT_GET_HUNGRY,
            ThemeColors.CUSTOM_13, FormGroup.MEALS,
            R.drawable.img_store_hunger_square, R.drawable.img_store_hunger_rectangle, true, false),
    TASTINESS(10, R.string.text_scale_tastiness, new int[]{R.string.text_scale_tastiness_awful,
            R.string.text_scale_tastiness_bland, R.string.text_scale_tastiness_ok, R.string.text_scale_tastiness_tasty,
            R.string.text_scale_tastiness_delicious},
            Emoji.FACE_SAVOURING_FOOD, R.string.text_scale_tastiness_summary, new GoalScaleConstraint(0, 0.6f), null,
            ThemeColors.CUSTOM_21, FormGroup.MEALS,
            R.drawable.img_store_tastiness_square, R.drawable.img_store_tastiness_rectangle, true, false),
    /**
     * The health score the meal analysis fills in, from 1 to the number of values.
     */
    HEALTH_SCORE(11, R.string.health_score, new int[]{R.string.text_scale_health_score_1,
            R.string.text_scale_health_score_2, R.string.text_scale_health_score_3, R.string.text_scale_health_score_4,
            R.string.text_scale_health_score_5},
            Emoji.RED_APPLE, R.string.text_scale_health_summary, new GoalScaleConstraint(0, 0.6f), GoalSuggestion.EAT_HEALTHY,
            ThemeColors.SPECIAL_MINT, FormGroup.MEALS,
            R.drawable.img_store_health_square, R.drawable.img_store_health_rectangle, false, true);

    public final int id;
    public final int nameResId;
    /** The names of the values, from the lowest to the highest. */
    public final int[] valueResIds;
    public final Emoji emoji;
    /** A summary with one number argument: how many entries had the values the goal aims at. */
    public final int nameRes;
    public final GoalScaleConstraint scaleConstraint;
    /** The goal suggested for this scale; null where it has none. */
    public final GoalSuggestion suggestion;
    public final ThemeColors color;
    public final FormGroup formGroup;
    /** The square image. */
    public final int iconResId;
    /** The rectangular image. */
    public final int imageResId;
    /** Whether only subscribers may add this scale. */
    public final boolean premiumOnly;
    /** Whether the meal analysis fills this scale. */
    public final boolean aiFeature;

    AiDish(int id, int nameResId, int[] valueResIds, Emoji emoji, int nameRes, GoalScaleConstraint scaleConstraint,
           GoalSuggestion suggestion, ThemeColors color, FormGroup formGroup, int iconResId, int imageResId,
           boolean premiumOnly, boolean aiFeature) {
        this.id = id;
        this.nameResId = nameResId;
        this.valueResIds = valueResIds;
        this.emoji = emoji;
        this.nameRes = nameRes;
        this.scaleConstraint = scaleConstraint;
        this.suggestion = suggestion;
        this.color = color;
        this.formGroup = formGroup;
        this.iconResId = iconResId;
        this.imageResId = imageResId;
        this.premiumOnly = premiumOnly;
        this.aiFeature = aiFeature;
    }

    /**
     * An unknown id is reported and mapped to CUSTOM, so this never returns null.
     */
    public static AiDish fromPredefinedId(int id) {
        for (AiDish dish : values()) {
            if (dish.id == id) {
                return dish;
            }
        }
        ErrorReporter.report(new RuntimeException("Non-existing text scale id! - " + id));
        return CUSTOM;
    }

    /**
     * The name of the predefined scale with this id, or null when no scale has the id or the scale
     * has no name of its own (CUSTOM).
     */
    public static String getPredefinedName(int id, Context context) {
        for (AiDish dish : values()) {
            if (dish.id == id) {
                return dish.nameResId != 0 ? context.getString(dish.nameResId) : null;
            }
        }
        return null;
    }

    /**
     * A new scale with this scale's name and its values in order, numbered from 1.
     */
    @Override
    public TextScaleWithValues createEntity(Context context, ThemeColors themeColors, int order) {
        String name = nameResId != 0 ? context.getString(nameResId) : "";
        List<TextScaleValue> values = new ArrayList<>();
        for (int i = 0; i < valueResIds.length; i++) {
            values.add(new TextScaleValue(context.getString(valueResIds[i]), i + 1));
        }
        return new TextScaleWithValues(new TextScale(order, name, id, themeColors, formGroup), values);
    }

    @Override
    public int getImageSquareResId() {
        return iconResId;
    }

    @Override
    public FormEntryType getEntityType() {
        return FormEntryType.TEXT_SCALE;
    }

    @Override
    public FormGroup getFormGroup() {
        return formGroup;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getImageRectangleResId() {
        return imageResId;
    }

    @Override
    public ThemeColors getIconSource() {
        return color;
    }

    @Override
    public String getKey() {
        return name();
    }

    @Override
    public int getNameResId() {
        return nameResId;
    }

    @Override
    public boolean isAIFeatureEntity() {
        return aiFeature;
    }

    @Override
    public boolean isHidden() {
        return premiumOnly;
    }
}
