/*
 * After a value is added to a text scale, refresh gives the edit scale activity the scale returned
 * by withValueAdded, through setEntity.
 */
package app.listeners;

import app.callback.Refreshable;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.activities.EditScaleActivity;

public final class ScaleValueAddCallback implements Refreshable {
    public final EditScaleActivity activity;
    public final TextScaleWithValues values;
    public final TextScaleValue value;

    public ScaleValueAddCallback(EditScaleActivity activity, TextScaleWithValues values, TextScaleValue value) {
        this.activity = activity;
        this.values = values;
        this.value = value;
    }

    @Override
    public final void refresh() {
        int typeText = EditScaleActivity.TYPE_TEXT;
        EditScaleActivity activity = this.activity;
        activity.getClass();

        TextScaleWithValues textScaleWithValues = values;
        TextScaleValue textScaleValue = value;

        // Each refresh applies withValueAdded to the scale and value captured at construction, not
        // to the activity's current entity.
        activity.setEntity(textScaleWithValues.withValueAdded(textScaleValue));
    }
}
