package app.store;

import android.content.Context;

import app.analytics.ErrorReporter;
import app.callback.SourceProvider;
import app.installations.ResourceLabelSource;
import app.listeners.WeeklyReportConfig;
import app.model2.Unit;
import app.util2.ThemeColors;

import form.FormEntryType;
import form.FormGroup;

import net.dordaren.R;
import net.dordaren.data.entities.NumberScale;

import ui.StoreItemConfig;

/**
 * The predefined number scales. id is what NumberScale stores as its predefined id, so ids must
 * stay unique and unchanged. Each scale takes its name, unit and range from small providers,
 * because some of them follow the energy unit the user picked.
 */
public enum AiMealType implements EntityItem<NumberScale> {
    /**
     * A scale the user made. It has no name of its own; its unit is free text.
     */
    CUSTOM(0, () -> 0, null, null, new HundredUnitScale(), null, FormGroup.MEALS, ThemeColors.CUSTOM_1,
            R.drawable.img_store_food_square, R.drawable.img_store_food_rectangle, true, true, false, false),
    CALORIES(1, new LimitFastFoodItem(), new StoreItemConfig(), null, new CaloriesScale(), new KilojouleScale(),
            FormGroup.MEALS, ThemeColors.SPECIAL_ORANGE,
            R.drawable.img_store_calories_square, R.drawable.img_store_calories_rectangle, false, false, true, false),
    BURNED_CALORIES(2, new ResourceLabelSource(0), new StoreItemConfig(), null, new CalorieLimitScale(), new KilojouleConfig(),
            FormGroup.ACTIVITY, ThemeColors.CUSTOM_5,
            R.drawable.img_store_burned_calories_square, R.drawable.img_store_burned_calories_rectangle, false, false, false, true),
    ACTIVE_TIME(3, new EatingPaceItem(), new StressStoreItem(), null, new HoursMinutesConfig(), null,
            FormGroup.ACTIVITY, ThemeColors.CUSTOM_7,
            R.drawable.img_store_active_time_square, R.drawable.img_store_active_time_rectangle, false, false, false, true),
    COFFEE_CUPS(4, new CoffeeCupsItem(0), new SlowDownItem(0), null, new CupScale(), null,
            FormGroup.MEALS, ThemeColors.CUSTOM_13,
            R.drawable.img_store_coffee_cups_square, R.drawable.img_store_coffee_cups_rectangle, false, true, false, false),
    PRICE(5, new PriceScaleItem(0), null, new AllTimeItem(), new HundredUnitScale(), null,
            FormGroup.MEALS, ThemeColors.CUSTOM_17,
            R.drawable.img_store_price_square, R.drawable.img_store_price_rectangle, true, true, false, true),
    CARBS(6, new IFeelStoreItem(), new WeeklyReportConfig(), null, new DefaultGramGoalFirst(), null,
            FormGroup.MEALS, ThemeColors.CUSTOM_3,
            R.drawable.img_store_carbs_square, R.drawable.img_store_carbs_rectangle, false, false, true, false),
    PROTEIN(7, new AvoidAllergensItem(), new WeeklyReportConfig(), null, new DefaultGramGoalSecond(), null,
            FormGroup.MEALS, ThemeColors.CUSTOM_9,
            R.drawable.img_store_protein_square, R.drawable.img_store_protein_rectangle, false, false, true, false),
    FAT(8, () -> R.string.number_scale_fat, new WeeklyReportConfig(), null, new DefaultGramGoalThird(), null,
            FormGroup.MEALS, ThemeColors.CUSTOM_11,
            R.drawable.img_store_fat_square, R.drawable.img_store_fat_rectangle, false, false, true, false),
    BLOOD_FLOW(9, new EatWithItem(), null, new LimitSugarItem(), new FiveUnitScale(), null,
            FormGroup.SYMPTOMS, ThemeColors.CUSTOM_21,
            R.drawable.img_store_blood_flow_square, R.drawable.img_store_blood_flow_rectangle, true, false, false, true),
    PAIN_LEVEL(10, () -> R.string.number_scale_pain_level, null, new LimitSugarItem(), new TenUnitScale(), null,
            FormGroup.SYMPTOMS, ThemeColors.CUSTOM_23,
            R.drawable.img_store_pain_level_square, R.drawable.img_store_pain_level_rectangle, true, false, false, true);

    public final int id;
    public final NameResProvider nameProvider;
    /** The unit of a scale measured in a Unit; null where the unit is text. */
    public final UnitProvider measureUnit;
    /** The unit text of a scale that has no Unit (a currency, an amount); null otherwise. */
    public final UnitNameProvider unitNameProvider;
    public final SourceProvider config;
    /** The range used instead of config while energy is shown in kilojoules; null elsewhere. */
    public final SourceProvider kilojouleConfig;
    public final FormGroup formGroup;
    public final ThemeColors iconSource;
    public final int squareImageRes;
    public final int rectangleImageRes;
    /** Whether the user may change the unit of a scale made from this one. */
    public final boolean unitEditable;
    /** Whether the user may change the maximum of a scale made from this one. */
    public final boolean maxEditable;
    /** Whether the meal analysis fills this scale. */
    public final boolean aiFeature;
    /** Whether only subscribers may add this scale. */
    public final boolean premiumOnly;

    AiMealType(int id, NameResProvider nameProvider, UnitProvider measureUnit, UnitNameProvider unitNameProvider,
               SourceProvider config, SourceProvider kilojouleConfig, FormGroup formGroup, ThemeColors iconSource,
               int squareImageRes, int rectangleImageRes, boolean unitEditable, boolean maxEditable,
               boolean aiFeature, boolean premiumOnly) {
        this.id = id;
        this.nameProvider = nameProvider;
        this.measureUnit = measureUnit;
        this.unitNameProvider = unitNameProvider;
        this.config = config;
        this.kilojouleConfig = kilojouleConfig;
        this.formGroup = formGroup;
        this.iconSource = iconSource;
        this.squareImageRes = squareImageRes;
        this.rectangleImageRes = rectangleImageRes;
        this.unitEditable = unitEditable;
        this.maxEditable = maxEditable;
        this.aiFeature = aiFeature;
        this.premiumOnly = premiumOnly;
    }

    /**
     * An unknown id is reported and mapped to CUSTOM, so this never returns null.
     */
    public static AiMealType fromId(int id) {
        for (AiMealType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        ErrorReporter.report(new RuntimeException("Non-existing number scale id! - " + id));
        return CUSTOM;
    }

    /**
     * The name of the predefined scale with this id, or null when no scale has the id or the scale
     * has no name of its own (CUSTOM).
     */
    public static String getName(int id, Context context) {
        for (AiMealType type : values()) {
            if (type.id == id) {
                int nameResId = type.getNameResId();
                return nameResId != 0 ? context.getString(nameResId) : null;
            }
        }
        return null;
    }

    /**
     * The range for the unit the scale shows now: the kilojoule range when energy is shown in
     * kilojoules, the plain range otherwise.
     */
    public final Config getConfig() {
        if (kilojouleConfig != null && measureUnit != null && Unit.KILO_JOULE.equals(measureUnit.getUnit())) {
            return kilojouleConfig.provide();
        }
        return config.provide();
    }

    /**
     * A new scale in this form group with this scale's name, range and unit text. A scale measured
     * in a Unit stores no unit text, so it follows the unit settings.
     */
    @Override
    public NumberScale createEntity(Context context, ThemeColors color, int order) {
        Config range = getConfig();
        int nameResId = getNameResId();
        String name = nameResId != 0 ? context.getString(nameResId) : "";
        String unit = unitNameProvider != null ? unitNameProvider.getUnitName(context) : NumberScale.UNIT_NOT_SET;
        return new NumberScale(order, name, id, color, range.minimum, range.maximum, range.step, unit, formGroup);
    }

    @Override
    public int getImageSquareResId() {
        return squareImageRes;
    }

    @Override
    public FormEntryType getEntityType() {
        return FormEntryType.NUMBER_SCALE;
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
        return rectangleImageRes;
    }

    @Override
    public ThemeColors getIconSource() {
        return iconSource;
    }

    @Override
    public String getKey() {
        return name();
    }

    @Override
    public int getNameResId() {
        return nameProvider.getNameResId();
    }

    @Override
    public boolean isAIFeatureEntity() {
        return aiFeature;
    }

    @Override
    public boolean isHidden() {
        return premiumOnly;
    }

    /** Gives the string resource of a scale's name, which for energy follows the unit setting. */
    public interface NameResProvider {
        int getNameResId();
    }

    /** Gives the Unit a scale is measured in. */
    public interface UnitProvider {
        Unit getUnit();
    }

    /** Gives the unit text of a scale that has no Unit. */
    public interface UnitNameProvider {
        String getUnitName(Context context);
    }

    /**
     * The slider range of a scale, in the stored unit: minimum, maximum and step, and the Unit the
     * range is meant for (null for a plain count).
     */
    public static final class Config {
        public final Unit unit;
        public final float minimum;
        public final float maximum;
        public final float step;

        public Config(Unit unit, float minimum, float maximum, float step) {
            this.unit = unit;
            this.minimum = minimum;
            this.maximum = maximum;
            this.step = step;
        }

        /** A plain count from 1 to maximum in steps of 1. */
        public Config(float maximum) {
            this(null, 1, maximum, 1);
        }
    }
}
