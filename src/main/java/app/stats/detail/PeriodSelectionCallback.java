/*
 * Applies the list of periods delivered during reload() to the activity's period selector. The
 * activity's period is kept if the list contains it and is otherwise replaced by the list's first
 * entry. The selector, left INVISIBLE by onScreenReady, is then made visible. For example, with
 * period LAST_THIRTY_DAYS and a list holding only ALL_TIME, period becomes ALL_TIME.
 */
package app.stats.detail;

import com.google.gson.internal.ErrorLogger;

import app.callback.ResultListener;
import app.stats2.StatsPeriod;

import java.util.List;

import ui.binding.CollapsingHeaderBinding;

public final class PeriodSelectionCallback implements ResultListener {
    public final ReportsDetailActivity activity;

    public PeriodSelectionCallback(ReportsDetailActivity reportsDetailActivity) {
        this.activity = reportsDetailActivity;
    }

    @Override
    public final void onResult(Object o) {
        List list = (List) o;
        ReportsDetailActivity reportsDetailActivity = this.activity;
        StatsPeriod statsPeriod = reportsDetailActivity.period;
        // Fall back to the first available period when the current one is not offered.
        if (statsPeriod == null || list == null || !list.stream().anyMatch(item -> item.equals(statsPeriod))) {
            reportsDetailActivity.period = list == null ? null : (StatsPeriod) list.get(0);
        }
        if (reportsDetailActivity.period != null) {
            ((CollapsingHeaderBinding) reportsDetailActivity.binding).selector.setVisibility(0);
            // The selector's objects are replaced only when the list differs from them by equals;
            // otherwise only a selection that does not match is corrected.
            if (!((CollapsingHeaderBinding) reportsDetailActivity.binding).selector.getObjects().equals(list)) {
                ((CollapsingHeaderBinding) reportsDetailActivity.binding).selector.setObjects(list);
                ((CollapsingHeaderBinding) reportsDetailActivity.binding).selector.setSelectedObject(reportsDetailActivity.period);
            } else if (!reportsDetailActivity.period.equals(((CollapsingHeaderBinding) reportsDetailActivity.binding).selector.getSelectedObject())) {
                ((CollapsingHeaderBinding) reportsDetailActivity.binding).selector.setSelectedObject(reportsDetailActivity.period);
            }
        } else {
            // Reached when the list is null, because the fallback above then sets period to null.
            ErrorLogger.log("Selected period is null. Should not happen!");
        }
    }
}
