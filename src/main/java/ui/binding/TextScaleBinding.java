/*
 * Binds a LinearLayout root with a TextScaleWithScaleBarView and title and value TextViews,
 * storing each as passed. getRoot returns the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.dordaren.view.custom_views.TextScaleWithScaleBarView;

import androidx.viewbinding.ViewBinding;

public final class TextScaleBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TextScaleWithScaleBarView scaleBar;
   public final TextView titleText;
   public final TextView valueText;

   /**
    * titleText is passed before valueText. Both are TextViews, so swapping them still compiles.
    */
   public TextScaleBinding(LinearLayout rootView, TextScaleWithScaleBarView scaleBar, TextView titleText, TextView valueText) {
      this.rootView = rootView;
      this.scaleBar = scaleBar;
      this.titleText = titleText;
      this.valueText = valueText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
