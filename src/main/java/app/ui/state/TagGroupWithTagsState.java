package app.ui.state;

import base.StateBase;

import net.dordaren.data.entities.TagGroupWithTags;

/**
 * Wraps one tag group that comes with its tags.
 */
public class TagGroupWithTagsState extends StateBase {

    public TagGroupWithTags tagGroup;

}
