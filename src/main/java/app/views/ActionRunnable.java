/*
 * Deferred action picked by an integer kind with two untyped arguments; kinds other than 0 fall
 * through and do nothing.
 */
package app.views;

import app.ui3.FormAdapter;
import app.ui3.ScaleBarListener;

import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;

/**
 * kind 0 reports a new scale value of a number scale row of the entry form.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0: {
                NumberScaleWithScaleBarView view = (NumberScaleWithScaleBarView) this.first;
                NumberScaleValue value = (NumberScaleValue) this.second;
                // The view's value listener must be a ScaleBarListener whose host is the row's
                // view holder and whose values field holds the NumberScale; any other type throws
                // ClassCastException.
                ScaleBarListener listener = (ScaleBarListener) view.valueChangeListener;
                FormAdapter.NumberScaleViewHolder holder = (FormAdapter.NumberScaleViewHolder) listener.host;
                NumberScale scale = (NumberScale) listener.values;
                // The position is read when the action runs, not when it was created, so the
                // update targets the row's current adapter position.
                holder.itemTouchCallback.updateEntryValue(holder.getAdapterPosition(), scale, value);
                return;
            }
        }
    }
}
