/*
 * Binds a RelativeLayout root holding an emoji TextView and a FastingCircleView. The constructor
 * stores the three views as given, and getRoot returns the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.dordaren.view.custom_views.FastingCircleView;

import androidx.viewbinding.ViewBinding;

public final class FastingCardBinding2 implements ViewBinding {
   public final RelativeLayout rootView;
   public final TextView emojiText;
   public final FastingCircleView circleView;

   public FastingCardBinding2(RelativeLayout rootView, TextView emojiText, FastingCircleView circleView) {
      this.rootView = rootView;
      this.emojiText = emojiText;
      this.circleView = circleView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
