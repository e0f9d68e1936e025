/*
 * Pairs a PhotoView with a plain separator View under a RelativeLayout root, so a list item can
 * load its photo and adjust the separator through one object; getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.photos.PhotoView;

public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final PhotoView photo;

  public PhotoItemBinding(@NonNull RelativeLayout rootView, @NonNull View separator,
      @NonNull PhotoView photo) {
    this.rootView = rootView;
    this.separator = separator;
    this.photo = photo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
