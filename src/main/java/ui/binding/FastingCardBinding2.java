package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.dordaren.view.custom_views.FastingCircleView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one text view and a FastingCircleView under a RelativeLayout root. FastingRowBinding nests
 * it as fastingCardBinding.
 */
public final class FastingCardBinding2 implements ViewBinding {
   public final RelativeLayout rootView;
   public final TextView textView3;
   public final FastingCircleView tagFastingCircleView;

   public FastingCardBinding2(RelativeLayout rootView, TextView textView3, FastingCircleView tagFastingCircleView) {
      this.rootView = rootView;
      this.textView3 = textView3;
      this.tagFastingCircleView = tagFastingCircleView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
