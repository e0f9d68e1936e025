package app.core2;

import form.FormGroup;

/**
 * Told of each new entry with its form group; it reports the meal logging sessions.
 */
public interface WeightStateListener extends LifecycleListener {
   void onWeightGoalChanged(FormGroup formGroup);
}
