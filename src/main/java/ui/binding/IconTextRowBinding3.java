/*
 * Holds a row built from nested LinearLayouts with an icon, a title and a subtitle, so callers can
 * fill the row and reach its containers through one object. getRoot returns the outer
 * LinearLayout, which is a separate view from the container field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IconTextRowBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout subContainer;

  @NonNull
  public final TextView subtitle;

  /**
   * container, subContainer and rootView are all LinearLayouts, so argument order alone decides
   * which is which.
   */
  public IconTextRowBinding3(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull LinearLayout subContainer,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.title = title;
    this.subContainer = subContainer;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
