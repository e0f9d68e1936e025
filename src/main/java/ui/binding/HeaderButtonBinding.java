/*
 * Holds a HeaderView and a RectangleButton, plus a LinearLayout container, beneath a
 * RelativeLayout root. The constructor stores the four references without checks, and getRoot
 * returns the RelativeLayout, not the container.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

public final class HeaderButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RectangleButton actionButton;

  /**
   * Arguments are stored as given; the NonNull marks do not stop a null at run time.
   */
  public HeaderButtonBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull HeaderView header, @NonNull RectangleButton actionButton) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
