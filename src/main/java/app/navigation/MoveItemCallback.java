package app.navigation;

import app.ui.state.TagGroupWithTagsState;

import net.dordaren.data.entities.SortType;

public final class MoveItemCallback implements ActionListSheet.ItemActionCallback {

  public final SortType group;
  public final TagGroupSortSheet owner;

  public MoveItemCallback(TagGroupSortSheet owner, SortType group) {
    this.owner = owner;
    this.group = group;
  }

  @Override
  public final void perform() {
    // Assumes the sheet's listener is a TagGroupSortSheet.SortListener and its view model a
    // TagGroupWithTagsState. Otherwise the casts throw ClassCastException.
    ActionListSheet<?, ?> sheet = this.owner;
    ((TagGroupSortSheet.SortListener)sheet.actionListener).onTagGroupSorted(((TagGroupWithTagsState)sheet.viewModel).tagGroup, this.group);
  }
}
