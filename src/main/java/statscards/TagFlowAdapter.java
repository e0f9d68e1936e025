/*
 * Lays out tags in a flow, sizing each by the tag_button_size dimension and building a
 * TagWithQuantityView per tag. Each view is colored from the section's color. When clicked, it
 * reports its tag to the owning card's tagListener through a TagClickAction.
 */
package statscards;

import android.view.View;

import com.nex3z.flowlayout.FlowLayout;

import app.stats.TagStatsProvider;
import app.ui4.TagListAdapter;
import app.util2.DrawableUtils;
import app.views.TagWithQuantityView;

import net.dordaren.R;
import net.dordaren.data.entities.TagWithQuantity;
import net.dordaren.data.entities.TaggedItem;

public final class TagFlowAdapter extends TagListAdapter<TagWithQuantity> {
  public final TagListCard card;
  public final TagStatsProvider.TagListSection listener;

  public TagFlowAdapter(TagListCard card, boolean binding, com.google.gson.internal.PurchaseCalendarAndDialogCallbacks itemClickListener, TagStatsProvider.TagListSection listener) {
    super(binding, itemClickListener);
    this.card = card;
    this.listener = listener;
  }

  @Override
  public int getTagWidth() {
    return DrawableUtils.getDimensionPixels(R.dimen.tag_button_size, getContext());
  }

  @Override
  public View createTagView(TaggedItem data, FlowLayout parent) {
    // Items must be TagWithQuantity; any other TaggedItem fails this cast.
    TagWithQuantity tagWithTwoQuantities = (TagWithQuantity) data;
    TagWithQuantityView view = new TagWithQuantityView(getContext());
    view.setOnClickListener(new TagClickAction(this, tagWithTwoQuantities));
    // Only the tag and its quantity are shown; the last two arguments are passed as null.
    view.bind(listener.color.colorRes, tagWithTwoQuantities.tag, tagWithTwoQuantities.quantity, null, null);
    return view;
  }
}
