package app.ui3;

import android.view.View;

import net.dordaren.data.entities.TagGroupWithTags;

/**
 * The context-menu button of a tag group card in the entry form: passes the group on to the
 * form's listener, which opens the card's actions.
 */
public final class TagGroupMenuClickListener implements View.OnClickListener {
    public final FormAdapter.TagGroupViewHolder holder;
    public final TagGroupWithTags tagGroup;

    public TagGroupMenuClickListener(FormAdapter.TagGroupViewHolder holder, TagGroupWithTags tagGroup) {
        this.holder = holder;
        this.tagGroup = tagGroup;
    }

    @Override
    public void onClick(View view) {
        ((FormAdapter.Listener) holder.listener).onEntitySelected(tagGroup);
    }
}
