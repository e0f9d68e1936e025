/*
 * Exposes an image, a divider and a text view, plus an inner RelativeLayout container, under a
 * LinearLayout root. No lookup happens; the constructor keeps the five references it is given and
 * getRoot returns the outer LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageView;

  /**
   * divider is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textView;

  public ImageRowBinding2(@NonNull LinearLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView imageView, @NonNull View divider, @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.divider = divider;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
