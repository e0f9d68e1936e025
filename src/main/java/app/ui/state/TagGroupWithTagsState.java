/*
 * ViewModel state holding a single TagGroupWithTags, initially null.
 */
package app.ui.state;

import androidx.lifecycle.ViewModel;

import net.dordaren.data.entities.TagGroupWithTags;

public class TagGroupWithTagsState extends ViewModel {

    public TagGroupWithTags tagGroup;

}
