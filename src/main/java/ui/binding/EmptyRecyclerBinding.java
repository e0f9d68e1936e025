/*
 * Holds a RelativeLayout root with a HeaderView, an EmptyPlaceholderView and a RecyclerView,
 * stored as passed and exposed as public final fields. getRoot returns the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;

import androidx.viewbinding.ViewBinding;

public final class EmptyRecyclerBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final HeaderView headerView;
   public final EmptyPlaceholderView emptyView;
   public final RecyclerView recyclerView;

   /**
    * No argument is checked for null.
    */
   public EmptyRecyclerBinding(RelativeLayout rootView, HeaderView headerView, EmptyPlaceholderView emptyView, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.headerView = headerView;
      this.emptyView = emptyView;
      this.recyclerView = recyclerView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
