/*
 * Holds the views around one PhotoView: two ImageViews, three LinearLayout sections and three
 * labels, all under a RelativeLayout root. A caller loads the photo and fills the labels through
 * this object, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.photos.PhotoView;

public final class PhotoDetailBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final LinearLayout section3;

  @NonNull
  public final PhotoView photo;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  /**
   * section1 to section3 share a type, as do label1 to label3 and image1 with image2, so only
   * argument order tells them apart.
   */
  public PhotoDetailBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull LinearLayout section1,
      @NonNull LinearLayout section2, @NonNull LinearLayout section3,
      @NonNull PhotoView photo, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.photo = photo;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
