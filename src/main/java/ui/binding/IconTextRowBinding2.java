/*
 * Holds a LinearLayout with an ImageView and a TextView. getRoot returns tvNote, which is that
 * LinearLayout root, and the constructor assigns the three fields unchecked.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class IconTextRowBinding2 implements ViewBinding {
   public final LinearLayout tvNote;
   public final ImageView imageView;
   public final TextView textView;

   public IconTextRowBinding2(LinearLayout tvNote, ImageView imageView, TextView textView) {
      this.tvNote = tvNote;
      this.imageView = imageView;
      this.textView = textView;
   }

   @Override
   public View getRoot() {
      return this.tvNote;
   }
}
