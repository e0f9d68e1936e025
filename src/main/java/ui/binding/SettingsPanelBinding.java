/*
 * Combines a LinearLayout root, a section title TextView and two inner LinearLayouts with six
 * nested bindings for cards and a titled widget section. The nested bindings expose their own
 * views, so callers reach into them rather than through fields here.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SettingsPanelBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TextView titleSectionLeftView;
   public final LinearLayout ungroupedGroup;
   public final LinearLayout previewLayout1;
   public final StatisticsCardBinding serviceMoodStatsView;
   public final CardScaleBinding feelingsCardView;
   public final CircleButtonCardBinding serviceCircleCard;
   /**
    * statsFastingCard and widgetFastingCard are both FastingCardBinding, so only their order in
    * the constructor tells them apart.
    */
   public final FastingCardBinding statsFastingCard;
   public final FastingCardBinding widgetFastingCard;
   public final TaggedActionBinding titleWidgetSection;

   /**
    * ungroupedGroup comes before previewLayout1. Both are LinearLayouts, so swapping them still
    * compiles.
    */
   public SettingsPanelBinding(LinearLayout rootView, TextView titleSectionLeftView, LinearLayout ungroupedGroup, LinearLayout previewLayout1, StatisticsCardBinding serviceMoodStatsView, CardScaleBinding feelingsCardView, CircleButtonCardBinding serviceCircleCard, FastingCardBinding statsFastingCard, FastingCardBinding widgetFastingCard, TaggedActionBinding titleWidgetSection) {
      this.rootView = rootView;
      this.titleSectionLeftView = titleSectionLeftView;
      this.ungroupedGroup = ungroupedGroup;
      this.previewLayout1 = previewLayout1;
      this.serviceMoodStatsView = serviceMoodStatsView;
      this.feelingsCardView = feelingsCardView;
      this.serviceCircleCard = serviceCircleCard;
      this.statsFastingCard = statsFastingCard;
      this.widgetFastingCard = widgetFastingCard;
      this.titleWidgetSection = titleWidgetSection;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
