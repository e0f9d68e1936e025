/*
 * Holds the views of a list screen under a RelativeLayout root, so they can be reached without
 * repeated lookups. It has two lists: a main RecyclerView and a NoTouchRecyclerView at the top.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.NoTouchRecyclerView;
import net.dordaren.view.custom_views.RectangleButton;

public final class ListScreenBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RectangleButton bottomButton;

  public final CircleButton circleButton;

  public final HeaderView header;

  public final RecyclerView recyclerView;

  /**
   * Typed as the custom NoTouchRecyclerView, unlike recyclerView.
   */
  public final NoTouchRecyclerView topRecyclerView;

  /**
   * Stores each reference as given; getRoot later returns this same rootView instance.
   */
  public ListScreenBinding(RelativeLayout rootView,
      RectangleButton bottomButton, CircleButton circleButton,
      HeaderView header, RecyclerView recyclerView,
      NoTouchRecyclerView topRecyclerView) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.circleButton = circleButton;
    this.header = header;
    this.recyclerView = recyclerView;
    this.topRecyclerView = topRecyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
