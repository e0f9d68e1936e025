/*
 * Middle step of a weight-range chart value: it keeps the value and its range handler, takes the
 * previous value as its result, and asks whether the handler's range has entries for its number
 * scale before WeightChangeCallback continues.
 */
package app.stats;

import app.callback.ResultListener;
import net.dordaren.view.custom_views.charts.ChartFactory;

public final class ChartValueCallback implements ResultListener {

    public final WeightRangeListener.RangeHandler owner;
    public final Float value;

    public ChartValueCallback(WeightRangeListener.RangeHandler dateRangeWeightDateRangeRequest, Float f) {
        this.owner = dateRangeWeightDateRangeRequest;
        this.value = f;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        Float arg = (Float) obj;
        RequestHandler.hasEntriesWith(this.owner.listener.request.numberScale, this.owner.range, new WeightChangeCallback(this, arg));
    }
}
