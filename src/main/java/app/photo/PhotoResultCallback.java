/*
 * Result listener for two flows chosen by kind. Kind 0 passes a checksum for the stored file to
 * PhotoFieldController as a non-temporary photo. Any other kind builds a scale trend request from
 * a text scale and its values, using the stats activity's period and today, and passes it to a
 * dispatch listener.
 */
package app.photo;

import app.callback.ResultListener;
import app.listeners.ResultDispatchListener;
import app.stats.ScaleTrendCard;
import app.stats2.StatsPeriod;

import java.io.File;
import java.time.LocalDate;

import net.dordaren.data.entities.TextScale;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.activities.stats_detail.TextScaleStatsDetailActivity;

public final class PhotoResultCallback implements ResultListener {
    public final int    kind;
    public final Object owner;
    public final Object extra;

    public PhotoResultCallback(int kind, Object owner, Object extra) {
        this.kind  = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onResult(Object o) {
        int    kind  = this.kind;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ((PhotoFieldController) owner).onChecksumReady((File) extra, (String) o, false);
                return;
            default:
                TextScaleStatsDetailActivity activity = (TextScaleStatsDetailActivity) owner;
                ResultDispatchListener listener = (ResultDispatchListener) extra;
                TextScaleWithValues values = (TextScaleWithValues) o;
                int defaultValue = TextScaleStatsDetailActivity.DEFAULT_VALUE;
                StatsPeriod period = activity.period;
                LocalDate today = activity.today;
                TextScale textScale = values.getTextScale();
                // period and today are read from the activity when the result arrives, not when
                // the callback was created; true and the two nulls are fixed arguments.
                listener.onResult(new ScaleTrendCard.ScaleTrendRequest(textScale, values, true, period, null, null, today));
                return;
        }
    }
}
