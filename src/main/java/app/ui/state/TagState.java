package app.ui.state;

import androidx.lifecycle.ViewModel;

import net.dordaren.data.entities.Tag;

/**
 * State of the tag options sheet: the tag, whether it may be deleted (its group keeps another
 * active tag) and whether it may be moved to another group.
 */
public class TagState extends ViewModel {

    public Tag tag;
    public boolean canDelete;
    public boolean canMoveToGroup;

}
