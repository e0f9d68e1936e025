/*
 * Holds final references to a LinearLayout root with a RectangleButton, a HeaderView, a
 * RelativeLayout and a ProgressBar, each passed into the constructor; getRoot returns the
 * LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

public final class LoadingHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RectangleButton button;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Every parameter after the root has a distinct type, so the compiler rejects those arguments
   * given out of order.
   */
  public LoadingHeaderBinding(@NonNull LinearLayout rootView, @NonNull RectangleButton button,
      @NonNull HeaderView header, @NonNull RelativeLayout layout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.header = header;
    this.layout = layout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
