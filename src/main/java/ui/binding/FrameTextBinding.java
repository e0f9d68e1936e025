/*
 * Holds final references to a FrameLayout root with two TextViews, two LinearLayouts and a second
 * FrameLayout called overlay, each set once by the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final FrameLayout overlay;

  /**
   * rootView and overlay are both FrameLayout, so passing them in the wrong order compiles and
   * getRoot would then return the overlay.
   */
  public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull FrameLayout overlay) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
