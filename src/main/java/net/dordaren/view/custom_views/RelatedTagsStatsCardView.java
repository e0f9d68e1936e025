/*
 * Stats card whose title width is capped by the related-tags maximum-width dimension.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import net.dordaren.R;

import app.util2.DrawableUtils;

public class RelatedTagsStatsCardView extends StatsCardView {
  public RelatedTagsStatsCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void init(Context context, AttributeSet attrs) {
    super.init(context, attrs);

    // Comes after super.init, so the inherited setup runs before the cap is applied.
    getTitleTextView()
        .setMaxWidth(
            DrawableUtils.getDimensionPixels(
                R.dimen.stats_card_related_tags_title_minimum_max_width, getContext()));
  }
}
