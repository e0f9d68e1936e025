/*
 * Takes a chosen unit string and gives the owning form activity a copy of the scale with that
 * unit; a result that is not a String fails the cast.
 */
package app.listeners;

import net.dordaren.data.entities.NumberScale;
import net.dordaren.view.activities.EditScaleActivity;
import app.callback.ResultListener;

public final class EditScaleUnitCallback implements ResultListener {
    public final EditFormEntityActivity activity;
    public final NumberScale numberScale;

    public EditScaleUnitCallback(EditFormEntityActivity activity, NumberScale numberScale) {
        this.activity = activity;
        this.numberScale = numberScale;
    }

    @Override
    public final void onResult(Object value) {
        String unit = (String) value;

        int typeText = EditScaleActivity.TYPE_TEXT;
        activity.getClass();
        // The stored numberScale is only the base for withUnit, and the returned scale is what
        // gets set on the activity.
        activity.setEntity(numberScale.withUnit(unit));
    }
}
