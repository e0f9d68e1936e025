/*
 * Holds a RelativeLayout root with a LinearLayout container and a HeaderView, all supplied by the
 * caller.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;

public final class RelativeHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderView header;

  /**
   * Stores the references as given; getRoot returns the RelativeLayout, not the container.
   */
  public RelativeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull HeaderView header) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
