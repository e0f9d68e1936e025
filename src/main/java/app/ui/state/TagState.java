package app.ui.state;

import androidx.lifecycle.ViewModel;

import net.dordaren.data.entities.Tag;

/**
 * Tag paired with its own selected and enabled flags.
 */
public class TagState extends ViewModel {

    public Tag tag;
    public boolean selected;
    public boolean enabled;

}
