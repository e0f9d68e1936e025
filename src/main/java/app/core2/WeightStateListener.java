package app.core2;

import form.FormGroup;

/**
 * Service told when the weight goal changes for a form group.
 */
public interface WeightStateListener extends BaseService {
   void onWeightGoalChanged(FormGroup formGroup);
}
