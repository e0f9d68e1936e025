/*
 * Adapts one wrapped target to four callback interfaces by casting it to whatever type the called
 * method needs, so an instance works only through the methods whose cast fits its target; any
 * other call throws ClassCastException. Each method forwards at once: to a scale stats detail
 * screen, a pair consumer, an app component's default requests, or a time-selected callback.
 */
package app.callbacks;

import java.time.LocalTime;

import app.callback.ActionCallback;
import app.callback.PairConsumer;
import app.callback.ResultListener;
import app.core2.DataRequests;
import app.core2.AppComponent;
import app.navigation.TypeSelectionSheet;
import app.query.Fetcher;
import app.stats.detail.ScaleStatsDetailActivity;
import app.ui2.ResultCallback;
import app.ui4.TimePickerPresenter;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;

public final class CallbackAdapter implements PairConsumer, ActionCallback, ResultCallback, Fetcher {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onAction() {
        ScaleStatsDetailActivity activity = (ScaleStatsDetailActivity) this.target;
        // The request code is stored on the detail state before the sheet opens, so it is already
        // set when the sheet is shown.
        activity.detailState.requestCode = 1003;
        new TypeSelectionSheet().showInActivity(activity);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        PairConsumer consumer = (PairConsumer) this.target;
        NumberScale scale = (NumberScale) obj;
        NumberScaleValue value = (NumberScaleValue) obj2;
        // A missing scale falls back to 1; otherwise the scale's minimum is rounded, e.g. 2.6
        // gives 3 and 2.4 gives 2.
        consumer.accept(value, scale == null ? 1 : Math.round(scale.getMinimum()));
    }

    @Override
    public void fetch(ResultListener resultListener) {
        DataRequests requests = (AppComponent) this.target;
        requests.getDefaultRequests().getAllDayEntries(resultListener);
    }

    @Override
    public void onResult(Object obj) {
        ((TimePickerPresenter.TimeSelectedCallback) this.target).onTimeSelected((LocalTime) obj);
    }
}
