package events;

import app.store.MoodItemType;

import net.dordaren.R;

/**
 * The store item text of the food-origin tag group (MoodItemType.ORIGIN): the question its card
 * asks.
 */
public final class EventParams implements MoodItemType.TitleResProvider {

    @Override
    public int getTitleResId() {
        return R.string.store_item_origin_description;
    }
}
