package app.listeners;

import app.callback.Refreshable;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.activities.EditScaleActivity;

/**
 * After a text scale value is deleted, shows the scale without it. The three constructor objects
 * are read as activity, scale and value.
 */
public final class ScaleValueRemoveCallback implements Refreshable {
    public final Object target;
    public final Object values;
    public final Object value;

    public ScaleValueRemoveCallback(Object delegate, Object target, Object values) {
        this.target = delegate;
        this.values = target;
        this.value = values;
    }

    @Override
    public void refresh() {
        EditFormEntityActivity activity = (EditFormEntityActivity) this.target;
        TextScaleWithValues values = (TextScaleWithValues) this.values;
        TextScaleValue value = (TextScaleValue) this.value;

        int typeText = EditScaleActivity.TYPE_TEXT;
        activity.getClass();

        // The entity is replaced by the result of withValueRemoved.
        activity.setEntity(values.withValueRemoved(value));
    }
}
