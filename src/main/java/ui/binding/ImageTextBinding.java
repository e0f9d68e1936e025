/*
 * Holds two images and three texts whose root is a TagWithQuantityView, so getRoot returns that
 * custom view.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import app.views.TagWithQuantityView;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final TagWithQuantityView rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * image1 and image2 share a type, as do text1 to text3, so their position in the call is the
   * only guard against mixing them up.
   */
  public ImageTextBinding(@NonNull TagWithQuantityView rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
