/*
 * A click callback that passes the stored item's tag to the owner's tagsHolder listener; owner and
 * item are fixed at construction.
 */
package statscards;

import app.callback.ActionCallback;

import net.dordaren.data.entities.TagWithTwoQuantities;

public final class ItemClickAction implements ActionCallback {
  public final TrendingTagsContent owner;
  public final TagWithTwoQuantities item;

  public ItemClickAction(TrendingTagsContent owner, TagWithTwoQuantities item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public void onAction() {
    owner.tagsHolder.onResult(item.tag);
  }
}
