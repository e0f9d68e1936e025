/*
 * Serves two unrelated roles, chosen by what is stored in host and values. As a scale bar listener
 * it maps the bar's float position to a text scale value, binds it to the view and delays the
 * change notification; as a Fetcher it asks an AppComponent's default requests for entities from a
 * list, passing the result listener on. Only the pairing that matches the method called works.
 */
package app.ui3;

import java.util.ArrayList;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.core2.AppComponent;
import app.query.Fetcher;
import app.ui4.DeferredAction;

import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;
import net.dordaren.view.custom_views.ScaleBarView;
import net.dordaren.view.custom_views.TextScaleWithScaleBarView;

public final class ScaleBarListener implements NumberScaleWithScaleBarView.ValueChangeListener, ScaleBarView.OnValueChangedListener, Fetcher {
    public final Object host;
    public final Object values;

    public ScaleBarListener(Object host, Object values) { this.host = host; this.values = values; }

    @Override
    public void onValueChanged(float value) { TextScaleWithScaleBarView host = (TextScaleWithScaleBarView) this.host; TextScaleWithValues values = (TextScaleWithValues) this.values;
        int defaultIndex = TextScaleWithScaleBarView.DEFAULT_INDEX;
        // Math.round picks the nearest index, rounding halves up: 1.4 gives 1 and 1.5 gives 2. The
        // result must be a valid index into the ordered values.
        TextScaleValueId id = ((TextScaleValue) values.getOrderedValues().get(Math.round(value))).toTextScaleValueId();
        host.bindValue(host.values, id);
        // Debounce the change notification while the bar is being dragged
        if (host.valueChangeListener != null) { host.mainHandler.removeCallbacksAndMessages(null); host.mainHandler.postDelayed(new DeferredAction(1, host, id), 16L); }
    }

    @Override
    public void fetch(ResultListener resultListener) { DataRequests requests = (AppComponent) this.host; ArrayList list = (ArrayList) this.values;
        int pageSize = AppComponent.DEFAULT_INDEX; requests.getDefaultRequests().getEntities(list, resultListener);
    }
}
