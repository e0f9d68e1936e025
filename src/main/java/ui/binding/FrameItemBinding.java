/*
 * Holds a RelativeLayout root plus a FrameLayout, an icon, a LinearLayout and a label, all fixed
 * at construction and exposed as public final fields.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  /**
   * Nothing here ties the five views together; callers must pass children of the same inflated
   * layout, since the binding never checks their parents.
   */
  public FrameItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull TextView label) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.icon = icon;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
