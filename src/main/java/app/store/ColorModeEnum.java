package app.store;

import net.dordaren.data.entities.IconCategory;

import static net.dordaren.data.entities.IconCategory.*;

/**
 * The icon filters of the icon picker. Each one names the icon categories it shows, in the order
 * the picker lists them; a tag group type chooses its filter.
 */
public enum ColorModeEnum {
    ALL(IconCategory.values()),
    FOOD_AND_DRINKS(new IconCategory[]{MEALS, FAST_FOOD, FRUITS,
            VEGETABLES, BAKERY, PASTRY, MEAT, DAIRY, FISH_AND_SEAFOOD, SWEETS, INGREDIENTS, NUTS, WARNINGS,
            FOOD_OTHER, CUPS, BOTTLES, HOT_DRINKS, MILK, BEER, ALCOHOL}),
    EXERCISE(new IconCategory[]{ATHLETICS, AWARDS, BASKETBALL, BIKES,
            FITNESS, GYMNASTICS, HORSE_RIDING, MARTIAL_ARTS, OLYMPICS, RECREATION, SET_OF_MUSCLES,
            SINGLE_SPORTS, SKATEBOARDING, SOCCER, SPORTS_EQUIPMENT, TEAM_SPORTS, WATER_SPORTS, YOGA,
            SPORTS_OTHER}),
    PLACES(new IconCategory[]{BUILDINGS, TRAVEL, OBJECTS, PEOPLE, LETTERS,
            EMOJI, OTHER}),
    HEALTH(new IconCategory[]{DENTAL_CARE, HEALTH_ISSUES, INTERNAL_ORGANS,
            MASSAGE_AREAS_OF_THE_BODY, PARTS_OF_BODY, HEALTH_CARE_OTHER});

    /**
     * The categories shown under this filter; the picker's category dialog jumps to one of them.
     */
    public final IconCategory[] iconCategories;

    ColorModeEnum(IconCategory[] iconCategories) {
        this.iconCategories = iconCategories;
    }
}
