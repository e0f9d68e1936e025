/*
 * Holds a LinearLayout row with an icon, title and subtitle as typed final fields; it does no
 * lookup itself, and the caller passes views already found.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding6 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Subtitle comes before title in the arguments; both are TextView, so a swap compiles silently.
   */
  public IconTextBinding6(@NonNull final LinearLayout rootView, @NonNull final ImageView icon,
      @NonNull final TextView subtitle, @NonNull final TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
