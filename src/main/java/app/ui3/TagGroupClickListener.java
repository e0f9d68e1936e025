/*
 * Forwards a tap on a tag group card to the Listener held by the view holder, passing the group
 * the listener was built with. The holder's listener field must be a FormAdapter Listener, or the
 * cast fails.
 */
package app.ui3;

import android.view.View;

import app.ui3.FormAdapter.Listener;
import app.ui3.FormAdapter.TagGroupViewHolder;

import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupClickListener implements View.OnClickListener {

  public final TagGroupViewHolder presenter;
  public final TagGroupWithTags tagGroup;

  public TagGroupClickListener(final TagGroupViewHolder presenter, final TagGroupWithTags tagGroup) {
    this.presenter = presenter;
    this.tagGroup = tagGroup;
  }

  @Override
  public final void onClick(final View v) {
    final TagGroupViewHolder holder;
    final TagGroupWithTags tags;

    holder = this.presenter;
    tags = this.tagGroup;
    ((Listener) holder.listener).onEntitySelected(tags);
  }
}
