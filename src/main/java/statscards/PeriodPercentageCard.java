/*
 * Renders a goal success rate for a period as one summary value with an optional trend.
 * createContent inflates the value-and-trend layout and hands it to the public itemAdapter, which
 * must be assigned before the call. It then binds a RowState built from the rounded rate, a period
 * label and the previous period's rate.
 */
package statscards;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.stats.GoalSuccessRateLoader2;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats2.StatsPeriod;
import app.ui4.ChangeValueBinder;
import app.ui4.StatsRowAdapter;
import app.ui4.SummaryValueSection;

import ui.binding.ValueAndTrendBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;

public final class PeriodPercentageCard extends StatsDetailCardRenderer {
    public StatsRowAdapter itemAdapter;

    public PeriodPercentageCard(StatsCardView cardView) {
        super(cardView);
    }

    @Override
    public final boolean shouldUseCache() {
        return false;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final View createContent(
        ViewGroup parent,
        StatsRequest statsKey,
        StatsValue statsValue
    ) {
        GoalSuccessRateLoader2.GoalSuccessRateParams key = (GoalSuccessRateLoader2.GoalSuccessRateParams) statsKey;
        GoalSuccessRateLoader2.SuccessRateData data = (GoalSuccessRateLoader2.SuccessRateData) statsValue;
        ValueAndTrendBinding binding = ValueAndTrendBinding.inflate(inflater, parent);
        itemAdapter.bindView(binding);
        // A missing scope is logged and the row is bound to the EMPTY state instead of failing.
        if (key.scope == null) {
            com.google.gson.internal.ErrorLogger.log("Period is not defined. Should not happen!");
            itemAdapter.bindData(StatsRowAdapter.RowState.EMPTY);
            return (LinearLayout) binding.root;
        }

        int daysInPeriod = key.scope.days;
        // The rate is a fraction: 0.456 gives 45.6, which rounds to 46 and shows as "46%".
        String percentageStr = Math.round(data.rate * 100) + "%";
        String periodStackStr;
        // All-time periods use a fixed label; other periods use a plural chosen by the day count,
        // which is also the format argument, e.g. 7 days picks the plural form for 7 and inserts
        // 7.
        if (StatsPeriod.ALL_TIME.equals(key.scope)) {
            periodStackStr = context.getString(R.string.all_time);
        } else {
            periodStackStr = context.getResources()
                    .getQuantityString(R.plurals.last_number_days, daysInPeriod, daysInPeriod);
        }
        SummaryValueSection.SummaryValueModel summaryValue =
                new SummaryValueSection.SummaryValueModel(percentageStr, periodStackStr);
        ChangeValueBinder.ChangeValue changeValue;
        // The trend appears only when a previous rate exists and the period is not all-time. Both
        // flags passed to ChangeValue are true only for a previous rate above zero, so 0.0 yields
        // false for each.
        if (data.previousRate != null && !StatsPeriod.ALL_TIME.equals(key.scope)) {
            String previousPercentageStr = Math.round(data.previousRate * 100) + "%";
            String previousPeriodStr = context.getResources()
                    .getQuantityString(R.plurals.days_number_trend, daysInPeriod, daysInPeriod);
            changeValue = new ChangeValueBinder.ChangeValue(
                previousPercentageStr,
                previousPeriodStr,
                data.previousRate > 0,
                data.previousRate > 0
            );
        } else {
            changeValue = ChangeValueBinder.ChangeValue.EMPTY;
        }
        itemAdapter.bindData(new StatsRowAdapter.RowState(summaryValue, changeValue));
        return (LinearLayout) binding.root;
    }
}
