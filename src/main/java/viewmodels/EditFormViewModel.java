package viewmodels;

import app.ui.state.GoalState;

/**
 * The edit-form screen's view model: the entity whose options sheet (EntityActionsSheet) is
 * open, whether it is locked and whether it may be deleted. The sheet reads this same instance
 * from the screen's store.
 */
public class EditFormViewModel extends GoalState {
}
