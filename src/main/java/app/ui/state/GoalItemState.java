package app.ui.state;

import base.StateBase;

import net.dordaren.data.entities.goals.Goal;

/**
 * Goal with a selected flag; unlike GoalState it has no enabled flag.
 */
public class GoalItemState extends StateBase {

    public Goal goal;
    public boolean selected;

}
