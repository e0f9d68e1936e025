/*
 * Applies a new name from a dialog to one value of a text scale and puts the updated scale back on
 * the editing activity. The change builds new objects: first a renamed copy of the value, then a
 * scale with the old value swapped for it.
 */
package app.listeners;

import app.callback.ResultListener;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.activities.EditScaleActivity;

public final class ScaleValueRenameCallback implements ResultListener {
    public final TextScaleWithValues scale;
    public final TextScaleValue value;
    public final EditFormEntityActivity activity;

    public ScaleValueRenameCallback(EditFormEntityActivity activity, TextScaleWithValues scale, TextScaleValue value) {
        this.activity = activity;
        this.scale = scale;
        this.value = value;
    }

    @Override
    public final void onResult(Object result) {
        String newName = (String) result;
        int typeText = EditScaleActivity.TYPE_TEXT;
        EditFormEntityActivity activity = this.activity;
        activity.getClass();
        TextScaleValue oldValue = value;
        TextScaleValue newValue = oldValue.withName(newName);
        // The update starts from the scale captured when this callback was made, not from the
        // activity's current entity.
        TextScaleWithValues updated = scale.withValueUpdated(oldValue, newValue);
        activity.setEntity(updated);
    }
}
