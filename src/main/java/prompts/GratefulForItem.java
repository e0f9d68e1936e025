package prompts;

import app.store.MoodItemType;
import net.dordaren.R;

/**
 * The description of the "I am grateful for" writing prompt (MoodItemType.I_AM_GRATEFUL_FOR);
 * the store creates it with kind 2.
 */
public final class GratefulForItem implements MoodItemType.TitleResProvider {
    public final int kind;

    public GratefulForItem(int kind) {
        this.kind = kind;
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_i_am_grateful_for_description;
    }
}
