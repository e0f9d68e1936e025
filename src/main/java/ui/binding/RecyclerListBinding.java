/*
 * Holds the views of a list screen rooted in a RelativeLayout: a header, an add button and a
 * RecyclerView. There is no lookup code; the caller passes all three views with the root to the
 * constructor, and getRoot returns that root.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final HeaderView header;

  @NonNull public final RectangleButton addButton;

  @NonNull public final RecyclerView recyclerView;

  public RecyclerListBinding(@NonNull RelativeLayout rootView, @NonNull HeaderView header,
      @NonNull RectangleButton addButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
