/*
 * Wraps a LinearLayout root with an icon ImageView and a title TextView. The constructor only
 * assigns the three fields, and getRoot returns the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding5 implements ViewBinding {
   public final LinearLayout rootView;
   public final ImageView iconImage;
   public final TextView titleText;

   public IconTextBinding5(LinearLayout rootView, ImageView iconImage, TextView titleText) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.titleText = titleText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
