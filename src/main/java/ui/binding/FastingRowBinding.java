package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import net.dordaren.view.custom_views.RectangleButton;

import androidx.viewbinding.ViewBinding;

/**
 * Nests a FastingCardBinding2, so the card's own views are reached through fastingCardBinding
 * rather than stored here.
 */
public final class FastingRowBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final RectangleButton setUpButton;
   public final FastingCardBinding2 fastingCardBinding;

   public FastingRowBinding(RelativeLayout rootView, RectangleButton setUpButton, FastingCardBinding2 fastingCardBinding) {
      this.rootView = rootView;
      this.setUpButton = setUpButton;
      this.fastingCardBinding = fastingCardBinding;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
