/*
 * Builds a card body with one summary row for a water goal period. The row shows the share of
 * success as a percentage, labelled by the period, plus a trend change when one exists. A request
 * without a period is logged and shown as RowState.EMPTY. itemAdapter supplies the row and must be
 * set before createContent.
 */
package statscards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ui.binding.ValueAndTrendBinding;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats.WaterGoalDetailProvider;
import app.stats2.StatsPeriod;
import app.ui4.ChangeValueBinder;
import app.ui4.StatsRowAdapter;
import app.ui4.SummaryValueSection;

import com.google.gson.internal.ErrorLogger;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;

public final class PeriodPercentageContent extends StatsDetailCardRenderer {
    public StatsRowAdapter itemAdapter;

    @Override
    @SuppressLint({"SetTextI18n"})
    public final View createContent(ViewGroup viewGroup, StatsRequest statsRequest, StatsValue statsValue) {
        // Both casts throw ClassCastException if the card is given another request or value type.
        WaterGoalDetailProvider.WaterGoalDetailRequest waterGoalDetailRequest = (WaterGoalDetailProvider.WaterGoalDetailRequest) statsRequest;
        WaterGoalDetailProvider.WaterGoalDetailData waterGoalDetailData = (WaterGoalDetailProvider.WaterGoalDetailData) statsValue;
        ValueAndTrendBinding inflate = ValueAndTrendBinding.inflate(this.inflater, viewGroup);
        StatsRowAdapter statsRowAdapter = this.itemAdapter;
        statsRowAdapter.bindView(inflate);
        statsRowAdapter.bindView(inflate);
        StatsPeriod statsPeriod = waterGoalDetailRequest.period;
        // A null period takes the else branch, which logs and binds an empty row.
        if (statsPeriod != null) {
            int i = statsPeriod.days;
            Float f = waterGoalDetailData.success;
            Context context = this.context;
            // success is a fraction turned into a rounded percent: 0.756 gives 76 and "76%". A
            // null success throws on unboxing.
            String str = Math.round(f.floatValue() * 100.0f) + "%";
            StatsPeriod statsPeriod2 = StatsPeriod.ALL_TIME;
            boolean equals = statsPeriod2.equals(statsPeriod);
            // ALL_TIME is labelled as all time; any other period uses the plural last-days form,
            // with days as both quantity and argument.
            String string = equals ? context.getString(R.string.all_time) : context.getResources().getQuantityString(R.plurals.last_number_days, i, Integer.valueOf(i));
            Float f2 = waterGoalDetailData.trend;
            ChangeValueBinder.ChangeValue changeValue = ChangeValueBinder.ChangeValue.EMPTY;
            // The trend shows only when it exists and the period is not ALL_TIME; otherwise
            // ChangeValue.EMPTY stays. Example: -0.125 rounds to -12, since Math.round rounds
            // halves up, giving "-12%" with both flags false.
            if (f2 != null && !statsPeriod2.equals(statsPeriod)) {
                // Both Boolean arguments come from the same f2 > 0 test, so a zero trend counts as
                // not positive.
                changeValue = new ChangeValueBinder.ChangeValue(Math.round(f2.floatValue() * 100.0f) + "%", context.getResources().getQuantityString(R.plurals.days_number_trend, i, Integer.valueOf(i)), Boolean.valueOf(f2.floatValue() > 0.0f), Boolean.valueOf(f2.floatValue() > 0.0f));
            }
            statsRowAdapter.bindData(new StatsRowAdapter.RowState(new SummaryValueSection.SummaryValueModel(str, string), changeValue));
        } else {
            ErrorLogger.log("Period is not defined. Should not happen!");
            statsRowAdapter.bindData(StatsRowAdapter.RowState.EMPTY);
        }
        return (LinearLayout) inflate.root;
    }

    @Override
    public final boolean shouldUseCache() {
        return false;
    }

    public PeriodPercentageContent(StatsCardView statsCardView) {
        super(statsCardView);
    }
}
