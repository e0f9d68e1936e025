package app.core;

import app.store.MoodItemType;
import net.dordaren.R;

/**
 * The description of the food store item (MoodItemType.FOOD).
 */
public final class FoodItem implements MoodItemType.TitleResProvider {
    @Override
    public int getTitleResId() {
        return R.string.store_item_food_description;
    }
}
