/*
 * Holds references to a list-style item: a LinearLayout root, a divider, title and subtitle texts
 * and an icon. It is created only through its constructor, which stores the five references
 * without checks, and getRoot returns the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView icon;

  public ImageTextItemBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView icon) {
    this.root = root;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
