/*
 * After a date range is resolved, reloads the request's text scale with its values by id. It then
 * loads the scale's day entries in the range and passes them, with the loaded scale, to
 * TextScaleHandler. If the entity is missing, an error goes to the callback and nothing more is
 * loaded.
 */
package app.stats;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.TextScaleWithValues;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

public final class TextScaleDateRangeListener implements BaseReportLoader.RangeCallback {
    public final TextScaleDistributionLoader.TextScaleDistributionParams requestParams;
    public final StatsRequestCallback        resultListener;

    public TextScaleDateRangeListener(TextScaleDistributionLoader textScaleDistributionLoader, TextScaleDistributionLoader.TextScaleDistributionParams textScaleDistributionParams, StatsRequestCallback statsRequestCallback) {
        this.requestParams = textScaleDistributionParams;
        this.resultListener = statsRequestCallback;
    }

    @Override
    public final void onRangeChanged(DateRange dateRange, DateRange dateRange2) {
        long id = this.requestParams.textScale.getId();
        // The anonymous listener reads the dateRange parameter, which is effectively final.
        RequestHandler.dataRequests().loadEntity(TextScaleWithValues.class, id, new ResultListener() {
            @Override
            public final void onResult(Object o) {
                TextScaleWithValues textScaleWithValues = (TextScaleWithValues) o;
                if (textScaleWithValues != null) {
                    // The entry query uses the request's scale, while TextScaleHandler gets the
                    // loaded copy carrying its values.
                    RequestHandler.dataRequests().loadDayEntriesInRange(dateRange.getFrom(), dateRange.getTo(), TextScaleDateRangeListener.this.requestParams.textScale, new TextScaleHandler(TextScaleDateRangeListener.this, textScaleWithValues));
                    return;
                }
                TextScaleDateRangeListener.this.resultListener.onError("Text scale with values cannot be found for given id. Should not happen!");
            }
        });
    }
}
