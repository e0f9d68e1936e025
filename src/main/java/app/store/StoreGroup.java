/*
 * Defines the store's fixed groups, each with an id, a display position, a title resource and the
 * item types it shows. One item type can sit in several groups, e.g. PRICE in FEATURED and
 * ALWAYS_NO_BUDGET, and CREATE_YOUR_OWN lists none. shuffledItems pairs a group with its items in
 * random order.
 */
package app.store;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.di2.Pair2;

import net.dordaren.R;

public enum StoreGroup {
    /**
     * Arguments run id, position, title resource and then the items; position comes before
     * titleResId here, unlike the order in which the fields are declared.
     */
    FEATURED(
            1,
            0,
            R.string.store_group_featured,
            MoodItemType.FOOD,
            MoodItemType.ORIGIN,
            MoodItemType.MEAT,
            MoodItemType.PLACES,
            MoodItemType.PARTY_NIGHT,
            MoodItemType.CARB_DAY,
            MoodItemType.HUNGER,
            MoodItemType.TASTINESS,
            MoodItemType.PRICE
    ),
    STAY_ACTIVE(
            2,
            9,
            R.string.store_group_stay_active,
            MoodItemType.EXERCISES,
            MoodItemType.EXERCISE_BODY_PARTS,
            MoodItemType.ACTIVITY_LEVEL,
            MoodItemType.BURNED_CALORIES,
            MoodItemType.ACTIVE_TIME
    ),
    COFFEE_LOVERS(
            3,
            4,
            R.string.store_group_coffee_lovers,
            MoodItemType.COFFEE_CUPS,
            MoodItemType.COFFEE_DRINKS
    ),
    ALWAYS_NO_BUDGET(
            4,
            5,
            R.string.store_group_always_on_budget,
            MoodItemType.PRICE_LEVEL,
            MoodItemType.PRICE
    ),
    ISSUES(
            5,
            9,
            R.string.store_group_issues,
            MoodItemType.FOOD_ALLERGIES,
            MoodItemType.SYMPTOMS,
            MoodItemType.PERIOD_SYMPTOMS,
            MoodItemType.BLOOD_FLOW,
            MoodItemType.PAIN_LEVEL
    ),
    VICES(
            6,
            3,
            R.string.store_group_vices,
            MoodItemType.FAST_FOOD,
            MoodItemType.SUGAR_RUSH,
            MoodItemType.SALTY_SNACKS
    ),
    HEALTHY_LIFESTYLE(
            7,
            8,
            R.string.store_group_healthy_lifestyles,
            MoodItemType.HEALTH,
            MoodItemType.AMOUNT,
            MoodItemType.EATING_PACE,
            MoodItemType.MOOD,
            MoodItemType.STRESS,
            MoodItemType.REASON_TO_EAT
    ),
    WRITING_PROMPTS(
            8,
            6,
            R.string.store_group_writing_prompts,
            MoodItemType.MAIN_MEAL_TODAY,
            MoodItemType.I_FEEL,
            MoodItemType.MY_DAY_WAS,
            MoodItemType.BEST_THING_TODAY,
            MoodItemType.I_AM_GRATEFUL_FOR,
            MoodItemType.I_ATE_AT,
            MoodItemType.NOTES
    ),
    /**
     * No items follow, so items is an empty array and shuffledItems returns an empty list.
     */
    CREATE_YOUR_OWN(
            9,
            1,
            R.string.store_group_create_your_own
        ),
    SUPPLEMENTS(
            10,
            2,
            R.string.object_supplements,
            MoodItemType.SUPPLEMENTS,
            MoodItemType.MEDICINE
    ),
    BASICS(
            11,
            7,
            R.string.object_basics,
            MoodItemType.CALORIES,
            MoodItemType.CARBS,
            MoodItemType.PROTEIN,
            MoodItemType.FAT
    );

    public final int id;
    public final int titleResId;
    /**
     * The display slot is kept apart from id and does not follow id order, e.g. FEATURED is 0 and
     * CREATE_YOUR_OWN is 1.
     */
    public final int position;
    /**
     * Holds the varargs array directly, so it belongs to this constant.
     */
    public final MoodItemType[] items;

    StoreGroup(int id, int position, int titleResId, MoodItemType... items) {
        this.id = id;
        this.position = position;
        this.titleResId = titleResId;
        this.items = items;
    }

    public final Pair2<StoreGroup, List<MoodItemType>> shuffledItems() {
        // Arrays.asList wraps the array without copying, so the shuffle reorders this constant's
        // own items array and the returned list stays backed by it; later reads of items see the
        // shuffled order, and adding to or removing from the list throws.
        List<MoodItemType> shuffledItems = Arrays.asList(items);
        Collections.shuffle(shuffledItems);
        return new Pair2<>(this, shuffledItems);
    }
}
