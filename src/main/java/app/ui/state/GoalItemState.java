package app.ui.state;

import androidx.lifecycle.ViewModel;

import net.dordaren.data.entities.goals.Goal;

/**
 * Goal with a selected flag; unlike GoalState it has no enabled flag.
 */
public class GoalItemState extends ViewModel {

    public Goal goal;
    public boolean selected;

}
