package app.ui.state;

import base.StateBase;

import net.dordaren.data.entities.FormEntity;

/**
 * Form entity paired with its own selected and enabled flags.
 */
public class GoalState extends StateBase {

    public FormEntity entity;
    public boolean selected;
    public boolean enabled;

}
