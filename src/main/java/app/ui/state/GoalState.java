package app.ui.state;

import androidx.lifecycle.ViewModel;

import net.dordaren.data.entities.FormEntity;

/**
 * State of the entity options sheet: the form entity, whether it is locked (its edit row shows
 * the plus tag) and whether it may be deleted.
 */
public class GoalState extends ViewModel {

    public FormEntity entity;
    public boolean locked;
    public boolean deletable;

}
