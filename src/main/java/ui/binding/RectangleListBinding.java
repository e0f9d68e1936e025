/*
 * Collects a RelativeLayout root, two ImageViews, a HeaderView, a LinearLayout, a RectangleButton,
 * a RecyclerView and a title TextView into one ViewBinding whose fields are final and set only by
 * the constructor.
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

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

public final class RectangleListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RectangleButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * backIcon and menuIcon are both ImageViews, so passing them in the wrong order compiles and
   * leaves each field on the other view; the constructor runs no checks.
   */
  public RectangleListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull HeaderView header, @NonNull ImageView menuIcon, @NonNull LinearLayout container,
      @NonNull RectangleButton actionButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.header = header;
    this.menuIcon = menuIcon;
    this.container = container;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * Returns the RelativeLayout root as a View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
