/*
 * Carries one GoalFrequencyConstraint plus the request code inherited from BaseState.
 */
package app.ui.state;

import net.dordaren.data.entities.goals.GoalFrequencyConstraint;

public class GoalFrequencyState extends BaseState {

    public GoalFrequencyConstraint constraint;

}
