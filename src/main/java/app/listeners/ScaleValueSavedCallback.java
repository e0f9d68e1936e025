package app.listeners;

import app.callback.Refreshable;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.activities.EditScaleActivity;

/**
 * After a new text scale value is stored, shows the scale with it (the counterpart of
 * ScaleValueRemoveCallback).
 */
public final class ScaleValueSavedCallback implements Refreshable {
    public final EditFormEntityActivity activity;
    public final TextScaleWithValues scale;
    public final TextScaleValue value;

    public ScaleValueSavedCallback(EditFormEntityActivity activity, TextScaleWithValues scale, TextScaleValue value) {
        this.activity = activity;
        this.scale = scale;
        this.value = value;
    }

    @Override
    public void refresh() {
        // The entity is replaced by the result of withValueAdded.
        activity.setEntity(scale.withValueAdded(value));
    }
}
