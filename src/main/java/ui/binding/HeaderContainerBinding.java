/*
 * Pairs a LinearLayout root with an inner content LinearLayout and a HeaderView. The two
 * LinearLayout parameters share a type, so rootView must come first in the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import net.dordaren.view.custom_views.HeaderView;

import androidx.viewbinding.ViewBinding;

public final class HeaderContainerBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final LinearLayout contentLayout;
   public final HeaderView header;

   public HeaderContainerBinding(LinearLayout rootView, LinearLayout contentLayout, HeaderView header) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.header = header;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
