/*
 * Holds a LinearLayout root with a HeaderView and a RecyclerView, storing each exactly as passed,
 * without lookup or null checks. getRoot returns the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.dordaren.view.custom_views.HeaderView;

import androidx.viewbinding.ViewBinding;

public final class HeaderRecyclerBinding4 implements ViewBinding {
   public final LinearLayout rootView;
   public final HeaderView header;
   public final RecyclerView recyclerView;

   public HeaderRecyclerBinding4(LinearLayout rootView, HeaderView header, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.header = header;
      this.recyclerView = recyclerView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
