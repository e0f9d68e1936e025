/*
 * Adds a newly named value to a text scale once a name is entered, logging the event, then either
 * saving the value through the entity service or adding it to the in-memory scale the activity
 * holds.
 */
package app.listeners;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.activities.EditScaleActivity;

public final class ScaleValueAddedListener implements ResultListener {
   public final EditFormEntityActivity activity;
   public final TextScaleWithValues scale;

   public ScaleValueAddedListener(EditFormEntityActivity activity, TextScaleWithValues scale) {
      this.activity = activity;
      this.scale = scale;
   }

   @Override
   public final void onResult(Object result) {
      String name = (String) result;
      ErrorReporter.logEvent("entity_detail_scale_item_added");
      TextScaleWithValues scale = this.scale;
      // The new value is linked to its scale through the scale's id.
      TextScaleValue value = new TextScaleValue(scale.getId(), name);
      EditFormEntityActivity activity = this.activity;
      // A stored scale gets the value saved right away, an unsaved one only in memory
      if (activity.shouldValidate()) {
         activity.entityService.saveEntity(value, new ScaleValueSavedCallback(activity, scale, value));
         return;
      }
      activity.setEntity(scale.withValueAdded(value));
   }
}
