package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.StatsCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Mixes plain views with two nested bindings, FastingCircleBinding and FastingRowBinding. Their
 * own views are reached through tagDetailStatsView and tagsHeader.
 */
public final class StatsScreenBinding2 implements ViewBinding {
   public final RelativeLayout rootView;
   public final StatsCardView categoryStatsCard;
   public final StatsCardView tagStatsCard;
   public final LinearLayout tagStatsDetailsContainer;
   public final RelativeLayout tagStatsSection;
   public final MenuItemView mediaItemView;
   public final FastingCircleBinding tagDetailStatsView;
   public final FastingRowBinding tagsHeader;
   public final RecyclerView tagStatsRecyclerView;
   public final RecyclerView mediaItemRecyclerView;
   public final NestedScrollView scrollView;

   /**
    * scrollView is a separate NestedScrollView field, while getRoot returns the RelativeLayout
    * rootView. The two RecyclerViews and the two StatsCardViews share types, so argument order
    * matters.
    */
   public StatsScreenBinding2(
      RelativeLayout rootView,
      StatsCardView categoryStatsCard,
      StatsCardView tagStatsCard,
      LinearLayout tagStatsDetailsContainer,
      RelativeLayout tagStatsSection,
      MenuItemView mediaItemView,
      FastingCircleBinding tagDetailStatsView,
      FastingRowBinding tagsHeader,
      RecyclerView tagStatsRecyclerView,
      RecyclerView mediaItemRecyclerView,
      NestedScrollView scrollView
   ) {
      this.rootView = rootView;
      this.categoryStatsCard = categoryStatsCard;
      this.tagStatsCard = tagStatsCard;
      this.tagStatsDetailsContainer = tagStatsDetailsContainer;
      this.tagStatsSection = tagStatsSection;
      this.mediaItemView = mediaItemView;
      this.tagDetailStatsView = tagDetailStatsView;
      this.tagsHeader = tagsHeader;
      this.tagStatsRecyclerView = tagStatsRecyclerView;
      this.mediaItemRecyclerView = mediaItemRecyclerView;
      this.scrollView = scrollView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
