package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.photos.PhotoView;

/**
 * The root here is a PhotoView rather than a plain layout, so getRoot hands that custom view to
 * callers. It also keeps a circle button, two dividers typed only as View, two containers, an
 * image and three texts.
 */
public final class PhotoDetailBinding implements ViewBinding {
  @NonNull
  public final PhotoView rootView;

  @NonNull
  public final CircleButton circleButton;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public PhotoDetailBinding(@NonNull PhotoView rootView, @NonNull CircleButton circleButton,
      @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull LinearLayout firstContainer, @NonNull LinearLayout secondContainer,
      @NonNull ImageView imageView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.circleButton = circleButton;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
