/*
 * Holds an ImageView with title and subtitle TextViews under a LinearLayout root, stored in the
 * field named root rather than rootView.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * subtitle precedes title and both are TextViews, so swapped arguments still compile.
   */
  public IconTextBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = root;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
