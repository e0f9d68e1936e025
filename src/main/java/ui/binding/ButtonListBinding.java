/*
 * Holds the views of a screen with a RelativeLayout root, a circle button and a RecyclerView list,
 * and returns the layout as the root.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.CircleButton;

public final class ButtonListBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CircleButton circleButton;

  public final RecyclerView listView;

  /**
   * Stores the given views as passed; no lookup or null check happens here.
   */
  public ButtonListBinding(RelativeLayout rootView, CircleButton circleButton,
      RecyclerView listView) {
    this.rootView = rootView;
    this.circleButton = circleButton;
    this.listView = listView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
