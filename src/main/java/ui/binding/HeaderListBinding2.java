/*
 * Bundles a RelativeLayout root with a HeaderView, an image, a CircleButton, a LinearLayout and
 * two lists, a RecyclerView and a NoTouchRecyclerView. Every reference is final, assigned once by
 * the constructor and read straight from the fields.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.NoTouchRecyclerView;

public final class HeaderListBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CircleButton addButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView label;

  /**
   * The toastContainer argument must be a NoTouchRecyclerView, while recyclerView accepts any
   * RecyclerView.
   */
  @NonNull
  public final NoTouchRecyclerView toastContainer;

  public HeaderListBinding2(@NonNull RelativeLayout rootView, @NonNull HeaderView header,
      @NonNull ImageView image, @NonNull CircleButton addButton,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView label, @NonNull NoTouchRecyclerView toastContainer) {
    this.rootView = rootView;
    this.header = header;
    this.image = image;
    this.addButton = addButton;
    this.container = container;
    this.recyclerView = recyclerView;
    this.label = label;
    this.toastContainer = toastContainer;
  }

  /**
   * Returns the RelativeLayout root as a View for ViewBinding callers.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
