/*
 * Lists the icon catalog's categories, each holding the string resource of its name. getName
 * resolves that resource against the given context, so the text follows that context's language.
 * Going by their names, the constants fall into runs of food, drinks, sports, health care and
 * general categories.
 */
package net.dordaren.data.entities;

import android.content.Context;

import net.dordaren.R;

/**
 * A category of the icon catalog. IconCatalog lists the icon ids of each one, and the icon picker
 * shows its name as a header above them.
 */
public enum IconCategory {
    /**
     * Food categories run from MEALS to FOOD_OTHER.
     */
    MEALS(R.string.icon_category_meals),
    FAST_FOOD(R.string.icon_category_fast_food),
    FRUITS(R.string.icon_category_fruits),
    VEGETABLES(R.string.icon_category_vegetables),
    BAKERY(R.string.icon_category_bakery),
    PASTRY(R.string.icon_category_pastry),
    MEAT(R.string.icon_category_meat),
    DAIRY(R.string.icon_category_dairy),
    FISH_AND_SEAFOOD(R.string.icon_category_fish_and_seafood),
    SWEETS(R.string.icon_category_sweets),
    INGREDIENTS(R.string.icon_category_ingredients),
    NUTS(R.string.icon_category_nuts),
    WARNINGS(R.string.icon_category_warnings),
    FOOD_OTHER(R.string.icon_category_food_other),
    /**
     * Drink categories run from CUPS to ALCOHOL.
     */
    CUPS(R.string.icon_category_cups),
    BOTTLES(R.string.icon_category_bottles),
    HOT_DRINKS(R.string.icon_category_hot_drinks),
    MILK(R.string.icon_category_milk),
    BEER(R.string.icon_category_beer),
    ALCOHOL(R.string.icon_category_alcohol),
    /**
     * Sports categories run from ATHLETICS to SPORTS_OTHER.
     */
    ATHLETICS(R.string.icon_category_athletics),
    AWARDS(R.string.icon_category_awards),
    BASKETBALL(R.string.icon_category_basketball),
    BIKES(R.string.icon_category_bikes),
    FITNESS(R.string.icon_category_fitness),
    GYMNASTICS(R.string.icon_category_gymnastics),
    HORSE_RIDING(R.string.icon_category_horse_riding),
    MARTIAL_ARTS(R.string.icon_category_martial_arts),
    OLYMPICS(R.string.icon_category_olympics),
    RECREATION(R.string.icon_category_recreation),
    SET_OF_MUSCLES(R.string.icon_category_set_of_muscles),
    SINGLE_SPORTS(R.string.icon_category_single_sports),
    SKATEBOARDING(R.string.icon_category_skateboarding),
    SOCCER(R.string.icon_category_soccer),
    SPORTS_EQUIPMENT(R.string.icon_category_sports_equipment),
    TEAM_SPORTS(R.string.icon_category_team_sports),
    WATER_SPORTS(R.string.icon_category_water_sports),
    YOGA(R.string.icon_category_yoga),
    SPORTS_OTHER(R.string.icon_category_sports_other),
    /**
     * Health care categories run from DENTAL_CARE to HEALTH_CARE_OTHER.
     */
    DENTAL_CARE(R.string.icon_category_dental_care),
    HEALTH_ISSUES(R.string.icon_category_health_issues),
    INTERNAL_ORGANS(R.string.icon_category_internal_organs),
    MASSAGE_AREAS_OF_THE_BODY(R.string.icon_category_massage_areas_of_the_body),
    PARTS_OF_BODY(R.string.icon_category_parts_of_body),
    HEALTH_CARE_OTHER(R.string.icon_category_health_care_other),
    /**
     * General categories run from BUILDINGS to OTHER, the last constant.
     */
    BUILDINGS(R.string.icon_category_buildings),
    OBJECTS(R.string.icon_category_objects),
    PEOPLE(R.string.icon_category_people),
    TRAVEL(R.string.icon_category_travel),
    LETTERS(R.string.icon_category_letters),
    EMOJI(R.string.icon_category_emoji),
    OTHER(R.string.icon_category_other);

    /**
     * Holds a string resource id, not the text itself; the text is looked up only when getName is
     * called.
     */
    public final int nameRes;

    /**
     * Each constant passes its own string resource, so a new category needs a matching
     * icon_category string to name it.
     */
    IconCategory(int nameRes) {
        this.nameRes = nameRes;
    }

    /**
     * The localized name shown as the category's header and in the picker's category dialog.
     */
    public String getName(Context context) {
        // getString resolves the id against the context's current configuration, so the same
        // constant can give different text after a locale change; an id with no string behind it
        // throws Resources.NotFoundException.
        return context.getString(this.nameRes);
    }
}
