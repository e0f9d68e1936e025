/*
 * Holds a RelativeLayout screen's header, image, rectangle button and RecyclerView as typed final
 * fields; it does no lookups, and getRoot returns the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;
import androidx.viewbinding.ViewBinding;

public final class RecyclerScreenBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RectangleButton button;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments run rootView, image, header, button, recyclerView, which is not the order the fields
   * are declared in.
   */
  public RecyclerScreenBinding2(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView image, @NonNull final HeaderView header,
      @NonNull final RectangleButton button, @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.header = header;
    this.image = image;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
