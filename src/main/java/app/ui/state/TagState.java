package app.ui.state;

import base.StateBase;

import net.dordaren.data.entities.Tag;

/**
 * Tag paired with its own selected and enabled flags.
 */
public class TagState extends StateBase {

    public Tag tag;
    public boolean selected;
    public boolean enabled;

}
