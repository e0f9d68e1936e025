/*
 * Holds a list screen's RecyclerView together with an EmptyPlaceholderView, a HeaderView and a
 * RectangleButton under a RelativeLayout root. The binding only stores these references and does
 * no visibility handling itself.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

public final class EmptyListBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RectangleButton button;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final EmptyPlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments are stored in the order given with no null checks; all five are required for getRoot
   * and the fields to be usable.
   */
  public EmptyListBinding2(@NonNull RelativeLayout rootView, @NonNull RectangleButton button,
      @NonNull HeaderView header, @NonNull EmptyPlaceholderView placeholder,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.header = header;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
