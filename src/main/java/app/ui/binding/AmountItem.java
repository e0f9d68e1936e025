package app.ui.binding;

import app.store.MoodItemType;
import net.dordaren.R;

/**
 * The description of the amount store item (MoodItemType.AMOUNT).
 */
public final class AmountItem implements MoodItemType.TitleResProvider {
    @Override
    public int getTitleResId() {
        return R.string.store_item_amount_description;
    }
}
