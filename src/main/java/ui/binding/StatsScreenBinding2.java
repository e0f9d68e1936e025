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
 * own views are reached through summaryBinding and fastingBinding.
 */
public final class StatsScreenBinding2 implements ViewBinding {
   public final RelativeLayout rootView;
   public final StatsCardView firstStatsCard;
   public final StatsCardView secondStatsCard;
   public final LinearLayout contentLayout;
   public final RelativeLayout headerLayout;
   public final MenuItemView menuItem;
   public final FastingCircleBinding summaryBinding;
   public final FastingRowBinding fastingBinding;
   public final RecyclerView secondList;
   public final RecyclerView firstList;
   public final NestedScrollView scrollView;

   /**
    * scrollView is a separate NestedScrollView field, while getRoot returns the RelativeLayout
    * rootView. The two RecyclerViews and the two StatsCardViews share types, so argument order
    * matters.
    */
   public StatsScreenBinding2(
      RelativeLayout rootView,
      StatsCardView firstStatsCard,
      StatsCardView secondStatsCard,
      LinearLayout contentLayout,
      RelativeLayout headerLayout,
      MenuItemView menuItem,
      FastingCircleBinding summaryBinding,
      FastingRowBinding fastingBinding,
      RecyclerView secondList,
      RecyclerView firstList,
      NestedScrollView scrollView
   ) {
      this.rootView = rootView;
      this.firstStatsCard = firstStatsCard;
      this.secondStatsCard = secondStatsCard;
      this.contentLayout = contentLayout;
      this.headerLayout = headerLayout;
      this.menuItem = menuItem;
      this.summaryBinding = summaryBinding;
      this.fastingBinding = fastingBinding;
      this.secondList = secondList;
      this.firstList = firstList;
      this.scrollView = scrollView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
