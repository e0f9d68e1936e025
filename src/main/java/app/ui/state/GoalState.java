package app.ui.state;

import androidx.lifecycle.ViewModel;

import net.dordaren.data.entities.FormEntity;

/**
 * Form entity paired with its own selected and enabled flags.
 */
public class GoalState extends ViewModel {

    public FormEntity entity;
    public boolean selected;
    public boolean enabled;

}
