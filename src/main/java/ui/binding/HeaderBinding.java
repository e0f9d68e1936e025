/*
 * Pairs a LinearLayout root with an inner LinearLayout and a HeaderView; getRoot returns the outer
 * root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderView header;

  /**
   * Both layouts share a type, so argument order alone separates rootView from container.
   */
  public HeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull HeaderView header) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
