/*
 * Holds a HeaderView above a RecyclerView in a LinearLayout root. There is no lookup here, so the
 * caller supplies all three views, and getRoot hands back the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.dordaren.view.custom_views.HeaderView;

import androidx.viewbinding.ViewBinding;

public final class HeaderRecyclerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final HeaderView header;

  public final RecyclerView recyclerView;

  public HeaderRecyclerBinding(LinearLayout rootView, HeaderView header,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
