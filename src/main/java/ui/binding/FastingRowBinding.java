package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import net.dordaren.view.custom_views.RectangleButton;

import androidx.viewbinding.ViewBinding;

/**
 * Nests a FastingCardBinding2, so the card's own views are reached through circleLayout
 * rather than stored here.
 */
public final class FastingRowBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final RectangleButton setUpButton;
   public final FastingCardBinding2 circleLayout;

   public FastingRowBinding(RelativeLayout rootView, RectangleButton setUpButton, FastingCardBinding2 circleLayout) {
      this.rootView = rootView;
      this.setUpButton = setUpButton;
      this.circleLayout = circleLayout;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
