/*
 * Renders a tag list card as a flow of tags. The constructor keeps the optional calculation-type
 * listener, the tag listener and the selectable flag, sets the title and registers the
 * calculation-type click. createContent tints the title with the section's color and shows the
 * calculation type only when that listener exists. It then hides the expand button and binds the
 * section's items through a TagFlowAdapter, which reports taps back via tagListener.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.callback.ActionCallback;
import app.callback.ResultListener;
import app.model2.Emoji;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats.TagStatsProvider;
import app.ui.binding.UtilsHelper;
import app.ui4.TagListAdapter;

import ui.binding.TagsExpandBinding;

import net.dordaren.R;
import net.dordaren.data.entities.Tag;
import net.dordaren.view.custom_views.StatsCardView;

public final class TagListCard extends StatsDetailCardRenderer {
  public final ResultListener<Tag> tagListener;
  public final ActionCallback calculationTypeListener;
  public final boolean selectable;
  /**
   * Starts false in the constructor and is passed into each bind as the list's expanded state.
   */
  public boolean expanded;

  public TagListCard(StatsCardView cardView,
                     @Nullable com.google.gson.internal.DebugBackAndListCallbacks pieChart,
                     ResultListener barChart,
                     boolean topTags,
                     String goalString) {
    super(cardView);
    // pieChart may be null; it is stored and also handed to the card view as the calculation-type
    // click listener.
    calculationTypeListener = pieChart;
    tagListener = barChart;
    selectable = topTags;
    expanded = false;
    cardView.setTitle(goalString);
    cardView.setCalculationTypeClickListener(pieChart);
  }

  @Override
  public boolean shouldUseCache() {
    return false;
  }

  @Override
  public View createContent(ViewGroup parent, StatsRequest rawRequest, StatsValue rawData) {
    TagStatsProvider.TagListParams request = (TagStatsProvider.TagListParams) rawRequest;
    TagStatsProvider.TagListSection data = (TagStatsProvider.TagListSection) rawData;
    View content = inflater.inflate(R.layout.card_content_stats_detail_tag_list, parent, false);
    View tagListView = UtilsHelper.findViewByIdRecursive(content, R.id.layout_tag_list);
    if (tagListView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(content.getResources().getResourceName(R.id.layout_tag_list)));
    }
    TagsExpandBinding expandBinding = TagsExpandBinding.bind(tagListView);
    RelativeLayout layout = (RelativeLayout) content;
    cardView.setTitleColor(context.getColor(data.color.colorRes));
    cardView.setSubtitle(R.string.tap_on_the_tag_to_see_more);
    // With no calculation-type listener, no calculation type label is set on the card.
    if (calculationTypeListener != null) {
      cardView.setCalculationType(data.variant.nameResId);
    }
    // The selectable flag goes into the adapter's boolean binding parameter, and the section
    // itself supplies the tag color.
    TagFlowAdapter tagFlowAdapter = new TagFlowAdapter(this, selectable, new com.google.gson.internal.PurchaseCalendarAndDialogCallbacks(11, this), data);
    tagFlowAdapter.binding = expandBinding;
    expandBinding.layoutExpandButton.setVisibility(View.GONE);
    tagFlowAdapter.bindTags(new TagListAdapter.TagListState<>(context.getColor(data.color.colorRes), data.items, expanded));
    return layout;
  }

  @Override
  public Emoji getEmptyIcon() {
    return Emoji.THINKING;
  }

  @Override
  public String getEmptyMessage() {
    return context.getString(R.string.no_data_in_this_period);
  }
}
