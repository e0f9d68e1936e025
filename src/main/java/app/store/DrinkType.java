/*
 * Lists the known drinks as enum constants, each carrying a fixed numeric index, a name string
 * resource, small and large serving sizes in both ounces and milliliters, a hydration factor, a
 * common flag, an icon name, a hex colour and a calorie value. All data is set once in the
 * constructor and exposed as public final fields, so callers read it directly and no method
 * computes anything.
 */
package app.store;

import net.dordaren.R;

public enum DrinkType {
    /**
     * Arguments follow the constructor order: index, name, small oz, large oz, small ml, large ml,
     * hydration factor, common flag, icon, colour, calories.
     */
    WATER(1, R.string.object_water, 8f, 16f, 250f, 500f, 1.0f, true, "ic_drinks_still_water", "84baf2", 0),
    WATER_BOTTLE(2, R.string.object_water_bottle, 34f, 68f, 1000f, 2000f, 1.0f, true, "ic_drinks_water_bottle", "84baf2", 0),
    SPARKLING_WATER(3, R.string.object_sparkling_water, 17f, 34f, 500f, 1000f, 1.0f, false, "ic_drinks_sparkling_water", "84baf2", 0),
    COCONUT_WATER(4, R.string.object_coconut_water, 8f, 16f, 250f, 500f, 0.9f, false, "ic_drinks_coconut", "b9c1d5", 190),
    TEA(5, R.string.object_tea, 8f, 16f, 250f, 500f, 0.9f, true, "ic_drinks_tea", "c6da4e", 0),
    BLACK_TEA(6, R.string.object_black_tea, 8f, 16f, 250f, 500f, 0.9f, false, "ic_drinks_tea_black", "ba6d5b", 0),
    GREEN_TEA(7, R.string.object_green_tea, 8f, 16f, 250f, 500f, 0.9f, false, "ic_drinks_tea_green", "e5d015", 0),
    FRUIT_TEA(8, R.string.object_fruit_tea, 8f, 16f, 250f, 500f, 0.9f, false, "ic_drinks_tea_fruit", "ff5475", 0),
    HERBAL_TEA(9, R.string.object_herbal_tea, 8f, 16f, 250f, 500f, 0.9f, false, "ic_drinks_tea_herbal", "8ad789", 0),
    /**
     * 30f is the only float literal in the calorie column; the other entries pass int literals
     * that widen to float, so every stored value is a float either way.
     */
    MATCHA(10, R.string.object_matcha, 8f, 16f, 250f, 500f, 0.9f, false, "ic_drinks_matcha", "bce054", 30f),
    COFFEE(11, R.string.object_coffee, 8f, 16f, 250f, 500f, 0.6f, true, "ic_drinks_cafe", "cc8c3f", 10),
    /**
     * ESPRESSO shares the coffee icon and colour but has much smaller servings, 1 and 3 oz or 30
     * and 100 ml.
     */
    ESPRESSO(12, R.string.object_espresso, 1f, 3f, 30f, 100f, 0.6f, false, "ic_drinks_cafe", "cc8c3f", 90),
    DECAF_COFFEE(13, R.string.object_decaf_coffee, 8f, 16f, 250f, 500f, 0.9f, false, "ic_drinks_decaf_cafe", "b7936d", 10),
    LATTE(14, R.string.object_latte, 8f, 16f, 250f, 500f, 0.6f, false, "ic_drinks_latte", "dab890", 510),
    CAPPUCCINO(15, R.string.object_cappuccino, 5f, 20f, 150f, 500f, 0.6f, false, "ic_drinks_cappuccino", "dab890", 430),
    COCOA(16, R.string.object_cocoa, 8f, 16f, 250f, 500f, 0.85f, false, "ic_drinks_hot_chocolate", "8e5b1e", 440),
    HOT_CHOCOLATE(17, R.string.object_hot_chocolate, 8f, 16f, 250f, 500f, 0.8f, false, "ic_drinks_hot_chocolate", "8e5b1e", 830),
    JUICE(18, R.string.object_juice, 8f, 16f, 250f, 500f, 0.9f, true, "ic_drinks_juice", "ffaf38", 530),
    SYRUP(19, R.string.object_syrup, 8f, 16f, 250f, 500f, 0.9f, false, "ic_drinks_syrup", "ff6b6b", 330),
    LEMONADE(20, R.string.object_lemonade, 8f, 16f, 250f, 500f, 0.9f, true, "ic_drinks_lemonade", "e5d015", 50),
    SMOOTHIE(21, R.string.object_smoothie, 8f, 16f, 250f, 500f, 0.7f, false, "ic_drinks_smoothie", "eabf68", 700),
    MILKSHAKE(22, R.string.object_milkshake, 8f, 16f, 250f, 500f, 0.8f, false, "ic_drinks_milkshake", "ff9eaf", 1100),
    MILK(23, R.string.object_milk, 17f, 34f, 500f, 1000f, 1.0f, true, "ic_drinks_milk", "84baf2", 550),
    VEGAN_MILK(24, R.string.object_vegan_milk, 17f, 34f, 500f, 1000f, 0.9f, false, "ic_drinks_vegan_milk", "edc587", 400),
    SKIM_MILK(25, R.string.object_skim_milk, 17f, 34f, 500f, 1000f, 0.91f, false, "ic_drinks_skim_milk", "aabacc", 350),
    ALMOND_MILK(26, R.string.object_almond_milk, 17f, 34f, 500f, 1000f, 0.9f, false, "ic_drinks_almond_milk", "edc587", 130),
    OAT_MILK(27, R.string.object_oat_milk, 17f, 34f, 500f, 1000f, 0.89f, false, "ic_drinks_vegan_milk", "edc587", 400),
    SOY_MILK(28, R.string.object_soy_milk, 17f, 34f, 500f, 1000f, 0.9f, false, "ic_drinks_soy_milk", "e5d015", 500),
    COCONUT_MILK(29, R.string.object_coconut_milk, 17f, 34f, 500f, 1000f, 0.9f, false, "ic_drinks_coconut_milk", "c69e6b", 190),
    PROTEIN_SHAKE(30, R.string.object_protein_shake, 27f, 54f, 800f, 1600f, 0.8f, false, "ic_drinks_protein_shake", "f9af87", 700),
    SPORTS_DRINK(31, R.string.object_sports_drink, 27f, 54f, 800f, 1600f, 0.96f, true, "ic_drinks_sport_drinks_bottle", "f98e14", 260),
    SODA(32, R.string.object_soda, 12f, 36f, 330f, 1000f, 0.8f, true, "ic_drinks_soda", "ff5475", 420),
    DIET_SODA(33, R.string.object_diet_soda, 12f, 36f, 330f, 1000f, 0.83f, false, "ic_drinks_soda_diet", "87aacc", 10),
    ENERGY_DRINK(34, R.string.object_energy_drink, 12f, 36f, 330f, 1000f, 0.55f, true, "ic_drinks_energy_drink", "81d583", 450),
    KOMBUCHA(35, R.string.object_kombucha, 8f, 16f, 250f, 500f, 0.7f, false, "ic_drinks_kombucha", "f2b530", 130),
    /**
     * From BEER onward every hydration factor is negative except ALCO_FREE_BEER at 0.9, ranging
     * from -0.4 for BEER and CIDER down to -3.0 for STRONG_LIQUOR, WHISKEY, COGNAC, TEQUILA, GIN,
     * RUM and VODKA.
     */
    BEER(36, R.string.object_beer, 17f, 34f, 500f, 1000f, -0.4f, true, "ic_drinks_beer", "f2b530", 430),
    ALCO_FREE_BEER(37, R.string.object_alco_free_beer, 17f, 34f, 500f, 1000f, 0.9f, true, "ic_drinks_beer_alcofree", "f2b530", 200),
    WINE(38, R.string.object_wine, 12f, 24f, 360f, 750f, -0.95f, true, "ic_drinks_wine_red", "e83f3f", 820),
    RED_WINE(39, R.string.object_red_wine, 12f, 24f, 360f, 750f, -0.95f, false, "ic_drinks_wine_red", "e83f3f", 830),
    WHITE_WINE(40, R.string.object_white_wine, 12f, 24f, 360f, 750f, -0.95f, false, "ic_drinks_wine_white", "e5d015", 810),
    ROSE_WINE(41, R.string.object_rose_wine, 12f, 24f, 360f, 750f, -0.95f, false, "ic_drinks_wine_rose", "e882a0", 830),
    CIDER(42, R.string.object_cider, 17f, 34f, 500f, 1000f, -0.4f, false, "ic_drinks_cider", "e0af51", 600),
    STRONG_LIQUOR(43, R.string.object_strong_liquor, 1.5f, 3f, 50f, 100f, -3.0f, true, "ic_drinks_strong_liquer", "cc8c3f", 2310),
    COCKTAIL(44, R.string.object_cocktail, 9f, 27f, 330f, 1000f, -1.5f, true, "ic_drinks_cocktail", "e5703d", 1500),
    VERMOUTH(45, R.string.object_vermouth, 1.5f, 3f, 50f, 100f, -0.95f, false, "ic_drinks_vermouth", "d17070", 1400),
    CHAMPAGNE(46, R.string.object_champagne, 1.5f, 3f, 50f, 100f, -0.95f, false, "ic_drinks_champagne", "f2b630", 630),
    WHISKEY(47, R.string.object_whiskey, 1.5f, 3f, 50f, 100f, -3.0f, false, "ic_drinks_whiskey", "cc8c3f", 2310),
    COGNAC(48, R.string.object_cognac, 1.5f, 3f, 50f, 100f, -3.0f, false, "ic_drinks_cognac", "c1703d", 2310),
    TEQUILA(49, R.string.object_tequila, 1.5f, 3f, 50f, 100f, -3.0f, false, "ic_drinks_tequila", "ddb577", 2310),
    GIN(50, R.string.object_gin, 1.5f, 3f, 50f, 100f, -3.0f, false, "ic_drinks_gin", "84baf3", 2310),
    RUM(51, R.string.object_rum, 1.5f, 3f, 50f, 100f, -3.0f, false, "ic_drinks_rum", "edb575", 2310),
    VODKA(52, R.string.object_vodka, 1.5f, 3f, 50f, 100f, -3.0f, false, "ic_drinks_vodka", "84baf3", 2310),
    SAKE(53, R.string.object_sake, 1.5f, 3f, 50f, 100f, -0.95f, false, "ic_drinks_sake", "84baf3", 1340);

    /**
     * Runs 1 to 53 in declaration order, so it equals ordinal() + 1 for every constant; being
     * passed explicitly, it does not shift if constants are reordered, while ordinal() does.
     */
    public final int index;
    public final int nameResId;
    public final float smallAmountOz;  // Amount in ounces
    public final float largeAmountOz;
    /**
     * Milliliter sizes are separate rounded values, not converted from the ounce column: 8 oz is
     * about 237 ml, yet WATER stores 250.
     */
    public final float smallAmountMl; // Amount in milliliters
    public final float largeAmountMl;
    /**
     * Values span -3.0 to 1.0; 1.0 is reached only by WATER, WATER_BOTTLE, SPARKLING_WATER and
     * MILK.
     */
    public final float hydrationFactor;
    /**
     * True for 15 of the 53 constants.
     */
    public final boolean isCommon;
    /**
     * A name string rather than a resource id, and not unique: COFFEE and ESPRESSO, COCOA and
     * HOT_CHOCOLATE, WINE and RED_WINE each share one.
     */
    public final String iconName;
    /**
     * Six hex digits with no leading '#', so Color.parseColor would need one prepended.
     */
    public final String colorHex;
    public final float calories;

    /**
     * Seven parameters are float, so a serving size or factor passed in the wrong position still
     * compiles; every constant's argument list must match this order exactly.
     */
    DrinkType(int index, int nameResId, float smallAmountOz, float largeAmountOz,
              float smallAmountMl, float largeAmountMl, float hydrationFactor,
              boolean isCommon, String iconName, String colorHex, float calories) {

        this.index = index;
        this.nameResId = nameResId;
        this.smallAmountOz = smallAmountOz;
        this.largeAmountOz = largeAmountOz;
        this.smallAmountMl = smallAmountMl;
        this.largeAmountMl = largeAmountMl;
        this.hydrationFactor = hydrationFactor;
        this.isCommon = isCommon;
        this.iconName = iconName;
        this.colorHex = colorHex;
        this.calories = calories;
    }
}
