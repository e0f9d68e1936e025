package androidx.recyclerview.widget;

import anonymization.Supplier;
import app.stats.WeightGoalDetailLoader;
import app.store.MoodItemType;
import net.dordaren.R;

/**
 * Constant parts of two enums, in one class:
 * <ul>
 * <li>StatsDetailType.WEIGHT_GOAL_DETAIL_TRENDS: supplies its loader, WeightGoalDetailLoader;</li>
 * <li>MoodItemType.BLOOD_FLOW: its description.</li>
 * </ul>
 */
public final class BloodFlowItem implements Supplier, MoodItemType.TitleResProvider {
    @Override
    public Object get() {
        return new WeightGoalDetailLoader();
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_blood_flow_description;
    }
}
