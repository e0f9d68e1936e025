/*
 * Holds a LinearLayout container and a ScaleBarLineVerticalView under a RelativeLayout root so a
 * caller can update the scale bar and its container through one object; getRoot returns the
 * RelativeLayout, not container.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.ScaleBarLineVerticalView;

public final class ScaleBarBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScaleBarLineVerticalView scaleBar;

  public ScaleBarBinding3(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull ScaleBarLineVerticalView scaleBar) {
    this.rootView = rootView;
    this.container = container;
    this.scaleBar = scaleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
