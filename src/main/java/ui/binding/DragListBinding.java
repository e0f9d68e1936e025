/*
 * Groups a LinearLayout root with a header, a DragListView and a nested SearchBarBinding held as
 * layoutProgressBar.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.woxthebox.draglistview.DragListView;

import net.dordaren.view.custom_views.HeaderView;

public final class DragListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final HeaderView header;

  /**
   * A nested binding; its own child views are reached through its fields.
   */
  public final SearchBarBinding layoutProgressBar;

  public final DragListView mDragListView;

  /**
   * Takes views that were already found; nothing here checks for null or looks views up by ID.
   */
  public DragListBinding(LinearLayout rootView, HeaderView header,
      SearchBarBinding layoutProgressBar, DragListView mDragListView) {
    this.rootView = rootView;
    this.header = header;
    this.layoutProgressBar = layoutProgressBar;
    this.mDragListView = mDragListView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
