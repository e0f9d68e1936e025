/*
 * For the all-time period, sets the activity header's subtitle to the period's label followed by
 * the day count in parentheses, and clears the subtitle when the request starts.
 */
package app.stats.detail;

import app.callback.TaskCallback;
import app.stats.DaysCountStats;
import app.stats.StatsValue;
import app.stats2.StatsPeriod;

import net.dordaren.R;

import ui.binding.CollapsingHeaderBinding;

public final class SubtitleCallback implements TaskCallback {
    public final ReportsDetailActivity activity;
    public final StatsPeriod period;

    public SubtitleCallback(ReportsDetailActivity reportsDetailActivity, StatsPeriod statsPeriod) {
        this.activity = reportsDetailActivity;
        this.period = statsPeriod;
    }

    @Override
    public final void onSuccess(StatsValue statsValue) {
        Object[] formatArgs = new Object[1];
        // The result is cast to DaysCountResult; daysCount picks the plural form and also fills
        // its format argument.
        int daysCount = ((DaysCountStats.DaysCountResult) statsValue).daysCount;
        int zero = ReportsDetailActivity.ZERO;
        ReportsDetailActivity activity = this.activity;
        // With daysCount 12, the subtitle is the period name, a space, and then the days plural
        // for 12 in parentheses.
        formatArgs[0] = Integer.valueOf(daysCount);
        ((CollapsingHeaderBinding) activity.binding).header.setSubTitle(this.period.labelProvider.getName(activity) + " (" + activity.getResources().getQuantityString(R.plurals.days, daysCount, formatArgs) + ")");
    }

    @Override
    public final void onStart() {
        int zero = ReportsDetailActivity.ZERO;
        ((CollapsingHeaderBinding) this.activity.binding).header.setSubTitle("");
    }

    @Override
    public final void onFinish() {
        int zero = ReportsDetailActivity.ZERO;
        ((CollapsingHeaderBinding) this.activity.binding).header.setSubTitle("");
    }
}
