/*
 * A click callback that reports the stored tag to the tagListener of the adapter's card; adapter
 * and tag are fixed at construction.
 */
package statscards;

import app.callback.ActionCallback;

import net.dordaren.data.entities.TagWithQuantity;

public final class TagClickAction implements ActionCallback {
  public final TagFlowAdapter adapter;
  public final TagWithQuantity tag;

  public TagClickAction(TagFlowAdapter adapter, TagWithQuantity tag) {
    this.adapter = adapter;
    this.tag = tag;
  }

  @Override
  public void onAction() {
    adapter.card.tagListener.onResult(tag.tag);
  }
}
