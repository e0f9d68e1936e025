/*
 * Renders two weight trend columns side by side. createContent inflates the trends layout and
 * labels the left column with lastDays and the right with previousDays, using the same day-count
 * plural. It leaves the values to WeightGoalUtils, which receives both bindings, the loaded data
 * and the current weight unit.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.di2.Modules;
import app.di2.UnitsModule;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats.WeightGoalDetailLoader;
import app.util2.WeightGoalUtils;

import ui.binding.ListItemBinding;
import ui.binding.TrendBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;

public final class TrendsCard extends StatsDetailCardRenderer {

    /**
     * Both counts are public and never set here, so they must be assigned before createContent; if
     * left at 0 they produce the plural label for zero days.
     */
    public int lastDays;
    public int previousDays;

    public TrendsCard(StatsCardView statsDetailCardView) {
        super(statsDetailCardView);
    }

    @Override
    public final boolean shouldUseCache() {
        return false;
    }

    @Override
    public final View createContent(
        ViewGroup parent,
        StatsRequest statsKey,
        StatsValue statsValue
    ) {
        WeightGoalDetailLoader.WeightGoalDetailKey key = (WeightGoalDetailLoader.WeightGoalDetailKey) statsKey;
        WeightGoalDetailLoader.WeightGoalDetailState data = (WeightGoalDetailLoader.WeightGoalDetailState) statsValue;
        TrendBinding binding = TrendBinding.bind(inflater.inflate(R.layout.card_content_stats_detail_trends, parent, false));
        ListItemBinding leftBinding = (ListItemBinding) binding.trendLeft;
        leftBinding.primaryText
                .setText(context.getResources().getQuantityString(R.plurals.last_number_days, lastDays, lastDays));
        ListItemBinding rightBinding = (ListItemBinding) binding.trendRight;
        rightBinding.primaryText
                .setText(context.getResources()
                .getQuantityString(R.plurals.last_number_days, previousDays, previousDays));
        // The weight unit is read on every render, so a changed unit applies the next time content
        // is created.
        WeightGoalUtils.bindWeightStats(data, leftBinding, rightBinding, context, Modules.get(UnitsModule.class).getWeightUnit());
        return (RelativeLayout) binding.root;
    }

}
