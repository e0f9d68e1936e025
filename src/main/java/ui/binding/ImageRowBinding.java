/*
 * Holds a LinearLayout root, a RelativeLayout, two ImageViews and a count TextView. getRoot
 * returns root, not layoutRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
   public final LinearLayout root;
   public final RelativeLayout layoutRoot;
   public final ImageView imgCollage;
   public final ImageView imgCollage1;
   public final TextView tvCount;

   /**
    * imgCollage and imgCollage1 share a type, so their position in the constructor alone decides
    * which field each lands in.
    */
   public ImageRowBinding(LinearLayout root, RelativeLayout layoutRoot, ImageView imgCollage, ImageView imgCollage1, TextView tvCount) {
      this.root = root;
      this.layoutRoot = layoutRoot;
      this.imgCollage = imgCollage;
      this.imgCollage1 = imgCollage1;
      this.tvCount = tvCount;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
