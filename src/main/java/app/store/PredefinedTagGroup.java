/*
 * Lists the tag groups the app can add ready-made, each with its stored id, name and image
 * resources, type, form group, colour, optional goal preset, premium flag and tag list. fromId and
 * nameOf map a stored id back to a constant by scanning every constant. createEntity turns a
 * constant into a new group whose tags are numbered from 1. The remaining overrides expose the
 * fields through EntityItem. The same TagObject may sit in several groups, for example FISH in
 * FOOD and MEAT.
 */
package app.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.analytics.ErrorReporter;
import app.util2.ThemeColors;

import form.FormEntryType;
import form.FormGroup;

import net.dordaren.R;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupType;
import net.dordaren.data.entities.TagGroupWithTags;

/**
 * The predefined tag groups with their predefined tags. id is what TagGroup stores as its
 * predefined id, so ids must stay unique and unchanged. A group with a preset gets goal
 * suggestions; a premium-only group can be added by subscribers alone. The tag of each of the
 * preset's suggestions is among the group's tags: a goal started from a suggestion before the
 * group exists looks its tag up in the group just created (PredefinedTagFinder).
 */
public enum PredefinedTagGroup implements EntityItem<TagGroupWithTags> {
    /**
     * A group the user made. It has no name, tags or preset of its own.
     */
    CUSTOM(0, 0, TagGroupType.NOT_SET, FormGroup.MEALS, ThemeColors.CUSTOM_1,
            R.drawable.img_store_food_square, R.drawable.img_store_food_rectangle, null, false),
    /**
     * createEntity numbers FOOD's seventeen tags 1 to 17, with FRUITS first and HOMEMADE last.
     */
    FOOD(1, R.string.object_food, TagGroupType.FOOD, FormGroup.MEALS, ThemeColors.SPECIAL_MINT,
            R.drawable.img_store_food_square, R.drawable.img_store_food_rectangle, TagGroupGoalPreset.FOOD, false,
            TagObject.FRUITS, TagObject.VEGETABLES, TagObject.SALAD, TagObject.MEAT, TagObject.FISH, TagObject.PASTA,
            TagObject.RICE, TagObject.POTATOES, TagObject.BAKERY, TagObject.SWEETS, TagObject.SOUP, TagObject.EGGS,
            TagObject.CHEESE, TagObject.NUTS, TagObject.JUNK_FOOD, TagObject.CHOCOLATE, TagObject.HOMEMADE),
    DRINKS(2, R.string.object_drinks, TagGroupType.DRINKS, FormGroup.MEALS, ThemeColors.SPECIAL_BLUE,
            R.drawable.img_store_drinks_square, R.drawable.img_store_drinks_rectangle, null, false,
            TagObject.WATER, TagObject.COFFEE, TagObject.TEA, TagObject.JUICE, TagObject.MILK, TagObject.SODA,
            TagObject.SMOOTHIE, TagObject.BEER, TagObject.WINE),
    MEAT(3, R.string.object_meat, TagGroupType.FOOD, FormGroup.MEALS, ThemeColors.CUSTOM_2,
            R.drawable.img_store_meat_square, R.drawable.img_store_meat_rectangle, null, false,
            TagObject.BEEF, TagObject.PORK, TagObject.CHICKEN, TagObject.TURKEY, TagObject.HAM, TagObject.SALAMI,
            TagObject.FISH, TagObject.SEAFOOD),
    /**
     * HOMEMADE and RESTAURANT also appear in FOOD and PLACES; removing one from this list leaves
     * those groups unchanged.
     */
    ORIGIN(4, R.string.object_origin, TagGroupType.PLACES, FormGroup.MEALS, ThemeColors.CUSTOM_4,
            R.drawable.img_store_origin_square, R.drawable.img_store_origin_rectangle, TagGroupGoalPreset.ORIGIN, false,
            TagObject.HOMEMADE, TagObject.HOME_COOKED, TagObject.READY_MADE, TagObject.RESTAURANT, TagObject.FAST_FOOD),
    PLACES(5, R.string.object_places, TagGroupType.PLACES, FormGroup.MEALS, ThemeColors.CUSTOM_6,
            R.drawable.img_store_places_square, R.drawable.img_store_places_rectangle, null, false,
            TagObject.HOME, TagObject.WORK, TagObject.SCHOOL, TagObject.RESTAURANT, TagObject.OUTDOORS),
    /**
     * EAT_WITH_FAMILY in PredefinedGoal pairs its tag suggestion with this group, so the suggested
     * tag has to stay among these four.
     */
    MEAL_COMPANY(6, R.string.object_meal_company, TagGroupType.PLACES, FormGroup.MEALS, ThemeColors.CUSTOM_8,
            R.drawable.img_store_meal_company_square, R.drawable.img_store_meal_company_rectangle,
            TagGroupGoalPreset.MEAL_COMPANY, false,
            TagObject.FAMILY, TagObject.FRIENDS, TagObject.FAMILY_MEAL, TagObject.TV_MEAL),
    /**
     * This group is premium-only and has a preset, so the goal suggestions behind LESS_LIQUOR
     * belong to a group only subscribers can add.
     */
    PARTY_NIGHT(7, R.string.object_party_night, TagGroupType.DRINKS, FormGroup.MEALS, ThemeColors.CUSTOM_10,
            R.drawable.img_store_party_night_square, R.drawable.img_store_party_night_rectangle,
            TagGroupGoalPreset.PARTY_NIGHT, true,
            TagObject.BEER, TagObject.WINE, TagObject.COCKTAIL, TagObject.LIQUEUR, TagObject.ALCOHOL, TagObject.SMOKING,
            TagObject.LATE_SNACKS),
    EXERCISES(8, R.string.object_exercises, TagGroupType.EXERCISE, FormGroup.ACTIVITY, ThemeColors.SPECIAL_ORANGE,
            R.drawable.img_store_exercise_square, R.drawable.img_store_exercise_rectangle, TagGroupGoalPreset.EXERCISES, false,
            TagObject.RUN, TagObject.WALK, TagObject.CYCLING, TagObject.SWIMMING, TagObject.YOGA, TagObject.HIIT,
            TagObject.SPORT, TagObject.EXERCISE),
    EXERCISE_BODY_PARTS(9, R.string.object_exercise_body_parts, TagGroupType.EXERCISE, FormGroup.ACTIVITY, ThemeColors.CUSTOM_12,
            R.drawable.img_store_exercise_body_parts_square, R.drawable.img_store_exercise_body_parts_rectangle, null, true,
            TagObject.ABS, TagObject.ARMS, TagObject.BACK, TagObject.CHEST, TagObject.LEGS),
    COFFEE_DRINKS(10, R.string.object_coffee_drinks, TagGroupType.DRINKS, FormGroup.MEALS, ThemeColors.CUSTOM_14,
            R.drawable.img_store_coffee_square, R.drawable.img_store_coffee_rectangle, null, true,
            TagObject.ESPRESSO, TagObject.DOPPIO, TagObject.LUNGO, TagObject.AMERICANO, TagObject.CAPPUCCINO,
            TagObject.LATTE, TagObject.FLAT_WHITE),
    FOOD_ALLERGIES(11, R.string.object_food_allergies, TagGroupType.HEALTH, FormGroup.SYMPTOMS, ThemeColors.CUSTOM_16,
            R.drawable.img_store_food_allergies_square, R.drawable.img_store_food_allergies_rectangle,
            TagGroupGoalPreset.FOOD_ALLERGIES, true,
            TagObject.DAIRY, TagObject.WHEAT, TagObject.EGG, TagObject.SOY, TagObject.TREE_NUTS, TagObject.SHELLFISH),
    SYMPTOMS(12, R.string.object_symptoms, TagGroupType.HEALTH, FormGroup.SYMPTOMS, ThemeColors.SPECIAL_PINK,
            R.drawable.img_store_symptoms_square, R.drawable.img_store_symptoms_rectangle, null, false,
            TagObject.BELLY_PAIN, TagObject.CONSTIPATION, TagObject.DIARRHEA, TagObject.NAUSEA, TagObject.GAS,
            TagObject.REFLUX, TagObject.RASH, TagObject.FATIGUE, TagObject.HEADACHE, TagObject.DIZZINESS),
    FAST_FOOD(13, R.string.object_fast_food, TagGroupType.FOOD, FormGroup.MEALS, ThemeColors.CUSTOM_18,
            R.drawable.img_store_fast_food_square, R.drawable.img_store_fast_food_rectangle, TagGroupGoalPreset.FAST_FOOD, false,
            TagObject.BURGER, TagObject.FRIES, TagObject.PIZZA, TagObject.HOT_DOG, TagObject.BURRITO, TagObject.NACHOS,
            TagObject.FRIED_FOOD, TagObject.JUNK_FOOD, TagObject.FAST_FOOD),
    /**
     * This is the group behind LIMIT_SUGAR; like PARTY_NIGHT, it has a preset and is premium-only.
     */
    SUGAR_RUSH(14, R.string.object_sugar_rush, TagGroupType.FOOD, FormGroup.MEALS, ThemeColors.CUSTOM_20,
            R.drawable.img_store_sugar_rush_square, R.drawable.img_store_sugar_rush_rectangle, TagGroupGoalPreset.SUGAR_RUSH, true,
            TagObject.CAKE, TagObject.CUPCAKE, TagObject.CHOCOLATE, TagObject.ICE_CREAM, TagObject.PASTRY, TagObject.SWEETS,
            TagObject.LEMONADE, TagObject.ENERGY_DRINK),
    SALTY_SNACKS(15, R.string.object_salty_snacks, TagGroupType.FOOD, FormGroup.MEALS, ThemeColors.CUSTOM_22,
            R.drawable.img_store_salty_snacks_square, R.drawable.img_store_salty_snacks_rectangle, null, true,
            TagObject.CHIPS, TagObject.CRACKERS, TagObject.POPCORN, TagObject.NUTS, TagObject.SNACK),
    REASON_TO_EAT(16, R.string.object_reason_to_eat, TagGroupType.HEALTH, FormGroup.MEALS, ThemeColors.CUSTOM_24,
            R.drawable.img_store_reason_to_eat_square, R.drawable.img_store_reason_to_eat_rectangle, null, false,
            TagObject.HUNGER, TagObject.TIME, TagObject.SOCIAL, TagObject.REWARD, TagObject.BORED, TagObject.STRESSED,
            TagObject.CRAVING, TagObject.OPPORTUNITY),
    SUPPLEMENTS(17, R.string.object_supplements, TagGroupType.HEALTH, FormGroup.SUPPLEMENTS, ThemeColors.SPECIAL_PURPLE,
            R.drawable.img_store_vitamins_square, R.drawable.img_store_vitamins_rectangle, null, false,
            TagObject.VITAMIN_C, TagObject.VITAMIN_D, TagObject.MAGNESIUM, TagObject.FISH_OIL, TagObject.MULTIVITAMIN,
            TagObject.PROBIOTICS, TagObject.CALCIUM, TagObject.VITAMIN_B, TagObject.CURCUMIN, TagObject.IRON, TagObject.ZINC),
    MEDICINE(18, R.string.object_medicine, TagGroupType.HEALTH, FormGroup.SUPPLEMENTS, ThemeColors.CUSTOM_15,
            R.drawable.img_store_medicine_square, R.drawable.img_store_medicine_rectangle, TagGroupGoalPreset.MEDICINE, true,
            TagObject.PAINKILLER, TagObject.ANTIHISTAMINE, TagObject.DECONGESTANT, TagObject.ANTACID,
            TagObject.ANTI_DIARRHEAL, TagObject.LAXATIVE),
    PERIOD_SYMPTOMS(19, R.string.object_period_symptoms, TagGroupType.HEALTH, FormGroup.SYMPTOMS, ThemeColors.CUSTOM_19,
            R.drawable.img_store_period_symptoms_square, R.drawable.img_store_period_symptoms_rectangle, null, true,
            TagObject.CRAMPS, TagObject.HEADACHE, TagObject.OVULATION, TagObject.TENDER_BREASTS, TagObject.BACK_PAIN,
            TagObject.MOOD_SWINGS, TagObject.HOT_FLASHES, TagObject.INCONTINENCE, TagObject.FATIGUE),
    FEELINGS(20, R.string.object_feelings, TagGroupType.HEALTH, FormGroup.SYMPTOMS, ThemeColors.CUSTOM_25,
            R.drawable.img_store_feelings_square, R.drawable.img_store_feelings_rectangle, null, false,
            TagObject.STRESSED, TagObject.BORED, TagObject.FATIGUE, TagObject.MOOD_SWINGS, TagObject.AGGRESSION),
    /**
     * ACTIVITIES reuses EXERCISES' colour and both images but has its own id, its own tags and no
     * preset, so the two remain separate groups.
     */
    ACTIVITIES(21, R.string.object_activities, TagGroupType.EXERCISE, FormGroup.ACTIVITY, ThemeColors.SPECIAL_ORANGE,
            R.drawable.img_store_exercise_square, R.drawable.img_store_exercise_rectangle, null, false,
            TagObject.WALK, TagObject.RUN, TagObject.CYCLING, TagObject.SPORT, TagObject.EXERCISE, TagObject.ENOUGH_SLEEP),
    MEAL_TIME(22, R.string.object_meal_time, TagGroupType.FOOD, FormGroup.MEALS, ThemeColors.CUSTOM_3,
            R.drawable.img_store_meal_time_square, R.drawable.img_store_meal_time_rectangle, null, false,
            TagObject.BREAKFAST, TagObject.LATE_SNACKS, TagObject.LATE_DINNER),
    MEAL_SIZE(23, R.string.object_meal_size, TagGroupType.FOOD, FormGroup.MEALS, ThemeColors.CUSTOM_5,
            R.drawable.img_store_meal_size_square, R.drawable.img_store_meal_size_rectangle, null, false,
            TagObject.LIGHT_DINNER, TagObject.OVEREATING, TagObject.FAST_EATING);

    /**
     * TagGroup stores this value, and fromId and nameOf match on it. The constants use 0 to 23 in
     * declaration order, but the lookups compare this field, not ordinal(), so reordering the
     * constants is harmless.
     */
    public final int id;
    /**
     * This is 0 only for CUSTOM. createEntity and nameOf test for 0 before calling getString,
     * which would throw for a zero resource id.
     */
    public final int nameResId;
    public final TagGroupType type;
    public final FormGroup formGroup;
    public final ThemeColors color;
    public final int squareImageRes;
    public final int rectangleImageRes;
    /** The goal suggestions for this group; null where it has none. */
    public final TagGroupGoalPreset preset;
    /** Whether only subscribers may add this group. */
    public final boolean premiumOnly;
    public final List<TagObject> predefinedTags;

    /**
     * The tags come last as varargs, in the order createEntity numbers them.
     */
    PredefinedTagGroup(int id, int nameResId, TagGroupType type, FormGroup formGroup, ThemeColors color,
                       int squareImageRes, int rectangleImageRes, TagGroupGoalPreset preset, boolean premiumOnly,
                       TagObject... predefinedTags) {
        this.id = id;
        this.nameResId = nameResId;
        this.type = type;
        this.formGroup = formGroup;
        this.color = color;
        this.squareImageRes = squareImageRes;
        this.rectangleImageRes = rectangleImageRes;
        this.preset = preset;
        this.premiumOnly = premiumOnly;
        // Wrapped read-only so callers cannot add or remove tags; CUSTOM passes no tags and so
        // gets an empty list.
        this.predefinedTags = Collections.unmodifiableList(Arrays.asList(predefinedTags));
    }

    /**
     * An unknown id is reported and mapped to CUSTOM, so this never returns null.
     */
    public static PredefinedTagGroup fromId(int id) {
        // Ids are unique, so the first match is the only one.
        for (PredefinedTagGroup group : values()) {
            if (group.id == id) {
                return group;
            }
        }
        // An id not in the table is reported as an error and treated as a custom group, so callers
        // need no null check. fromId(0) returns CUSTOM directly without a report.
        ErrorReporter.report(new RuntimeException("Non-existing tag group id! - " + id));
        return CUSTOM;
    }

    /**
     * The name of the predefined group with this id, or null when no group has the id or the group
     * has no name of its own (CUSTOM).
     */
    public static String nameOf(int id, Context context) {
        for (PredefinedTagGroup group : values()) {
            if (group.id == id) {
                // A match on CUSTOM (id 0) gives null instead of a name, because CUSTOM has no
                // name resource.
                return group.nameResId != 0 ? context.getString(group.nameResId) : null;
            }
        }
        // Unlike fromId, an unknown id is neither reported nor mapped to CUSTOM.
        return null;
    }

    /**
     * A new group with this group's name, type and form group, holding its predefined tags in
     * their listed order.
     */
    @Override
    public TagGroupWithTags createEntity(Context context, ThemeColors themeColors, int order) {
        // CUSTOM gets an empty name; every other group takes its localized name at the moment of
        // creation.
        String name = nameResId != 0 ? context.getString(nameResId) : "";
        // The group keeps id as its predefined id and order as its position. It is coloured with
        // the caller's themeColors, not with this constant's color field.
        TagGroup tagGroup = new TagGroup(order, name, id, themeColors, type, formGroup);
        List<Tag> tags = new ArrayList<>();
        // Positions follow the list order: for FOOD, FRUITS gets 1 and HOMEMADE gets 17. CUSTOM's
        // empty list yields a group without tags.
        for (int i = 0; i < predefinedTags.size(); i++) {
            tags.add(predefinedTags.get(i).createTag(i + 1, context));
        }
        return new TagGroupWithTags(tagGroup, tags);
    }

    @Override
    public int getImageSquareResId() {
        return squareImageRes;
    }

    @Override
    public FormEntryType getEntityType() {
        // Every constant, CUSTOM included, reports itself as a tag group entry.
        return FormEntryType.TAG_GROUP;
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
        // The preview colour comes from this constant, even though the entity built by
        // createEntity takes the colour passed in.
        return color;
    }

    @Override
    public String getKey() {
        // Returns the constant's name, so renaming a constant changes the key even though id stays
        // the same.
        return name();
    }

    @Override
    public int getNameResId() {
        // This is 0 for CUSTOM, which has no name resource.
        return nameResId;
    }

    @Override
    public boolean isHidden() {
        // Premium-only groups report themselves as hidden. The eight flagged here are PARTY_NIGHT,
        // EXERCISE_BODY_PARTS, COFFEE_DRINKS, FOOD_ALLERGIES, SUGAR_RUSH, SALTY_SNACKS, MEDICINE
        // and PERIOD_SYMPTOMS.
        return premiumOnly;
    }
}
