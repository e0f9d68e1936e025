package symptoms;

import app.store.MoodItemType;
import net.dordaren.R;

/**
 * The description of the period symptoms store item (MoodItemType.PERIOD_SYMPTOMS).
 */
public final class PeriodSymptomsItem implements MoodItemType.TitleResProvider {
    @Override
    public int getTitleResId() {
        return R.string.store_item_period_symptoms_description;
    }
}
