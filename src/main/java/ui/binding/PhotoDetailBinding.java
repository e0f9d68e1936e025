/*
 * Binds a photo layout whose root is itself a PhotoView: a circle button, an image view, three
 * text views, two inner LinearLayouts and top and bottom divider views. The constructor stores all
 * ten references unchanged, and getRoot returns the PhotoView.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.photos.PhotoView;

public final class PhotoDetailBinding implements ViewBinding {
  /**
   * The root field has the PhotoView type, so callers can use that type's own methods through root
   * without casting the value returned by getRoot.
   */
  @NonNull
  public final PhotoView root;

  @NonNull
  public final CircleButton circleButton;

  @NonNull
  public final View viewDividerTop;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Nothing here checks for null despite the NonNull marks.
   */
  public PhotoDetailBinding(@NonNull PhotoView root, @NonNull CircleButton circleButton,
      @NonNull View viewDividerTop, @NonNull View viewDividerBottom,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull ImageView imageViewPhoto, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.root = root;
    this.circleButton = circleButton;
    this.viewDividerTop = viewDividerTop;
    this.viewDividerBottom = viewDividerBottom;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.imageViewPhoto = imageViewPhoto;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
