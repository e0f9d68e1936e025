/*
 * Groups the views of a screen built on a RelativeLayout root: an overlay view, a header, an add
 * button and a drag-and-drop list from the draglistview library. Nothing here looks views up;
 * whoever builds the layout passes all five to the constructor, and getRoot hands back the
 * RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.woxthebox.draglistview.DragListView;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

public final class DragListBinding3 implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final View overlay;

  @NonNull public final HeaderView header;

  @NonNull public final RectangleButton addButton;

  @NonNull public final DragListView dragList;

  public DragListBinding3(@NonNull RelativeLayout rootView, @NonNull View overlay,
      @NonNull HeaderView header, @NonNull RectangleButton addButton,
      @NonNull DragListView dragList) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.header = header;
    this.addButton = addButton;
    this.dragList = dragList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
