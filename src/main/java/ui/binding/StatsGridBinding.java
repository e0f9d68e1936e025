/*
 * Holds a LinearLayout root and six StatsCardViews for a statistics grid. Every card shares the
 * same type, so the constructor's argument order alone decides which field gets which card.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import net.dordaren.view.custom_views.StatsCardView;

import androidx.viewbinding.ViewBinding;

public final class StatsGridBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final StatsCardView statsCard1;
   public final StatsCardView statsCard2;
   public final StatsCardView statCard3;
   public final StatsCardView statCard4;
   public final StatsCardView statAction5;
   public final StatsCardView statAction6;

   /**
    * The order is statsCard1, statsCard2, statCard3, statCard4, statAction5, statAction6, matching
    * the field names.
    */
   public StatsGridBinding(LinearLayout rootView, StatsCardView statsCard1, StatsCardView statsCard2, StatsCardView statCard3, StatsCardView statCard4, StatsCardView statAction5, StatsCardView statAction6) {
      this.rootView = rootView;
      this.statsCard1 = statsCard1;
      this.statsCard2 = statsCard2;
      this.statCard3 = statCard3;
      this.statCard4 = statCard4;
      this.statAction5 = statAction5;
      this.statAction6 = statAction6;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
