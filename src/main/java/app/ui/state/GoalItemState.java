package app.ui.state;

import androidx.lifecycle.ViewModel;

import net.dordaren.data.entities.goals.Goal;

/**
 * Goal with its plus-tag flag: a goal that shows the tag is locked, and its options sheet offers
 * only delete. Unlike GoalState it has no enabled flag.
 */
public class GoalItemState extends ViewModel {

    public Goal goal;
    public boolean showTag;

}
