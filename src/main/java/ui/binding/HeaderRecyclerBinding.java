package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.dordaren.view.custom_views.HeaderView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a header over a RecyclerView list. getRoot returns the LinearLayout that contains both.
 */
public final class HeaderRecyclerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final HeaderView headerView;

  public final RecyclerView itemsList;

  public HeaderRecyclerBinding(LinearLayout rootView, HeaderView headerView,
      RecyclerView itemsList) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.itemsList = itemsList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
