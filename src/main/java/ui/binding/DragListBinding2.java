/*
 * Holds a header, an add button and a draggable list under a RelativeLayout root. The caller
 * supplies every view through the constructor, and getRoot returns that root.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.woxthebox.draglistview.DragListView;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

import androidx.viewbinding.ViewBinding;

public final class DragListBinding2 implements ViewBinding {
  public final RelativeLayout rootView;

  public final HeaderView headerView;

  public final RectangleButton addButton;

  public final DragListView dragListView;

  public DragListBinding2(RelativeLayout rootView, HeaderView headerView,
      RectangleButton addButton, DragListView dragListView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.addButton = addButton;
    this.dragListView = dragListView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
