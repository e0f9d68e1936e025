/*
 * Holds a RelativeLayout root with a HeaderView, four ImageViews, five LinearLayout rows, a
 * PhotoView from the photoview library and a caption TextView. The constructor stores all thirteen
 * references in the order given and getRoot returns the root; there is no lookup step, so the
 * caller supplies every view.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import net.dordaren.view.custom_views.HeaderView;

public final class PhotoGalleryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final LinearLayout rowThird;

  @NonNull
  public final LinearLayout rowFourth;

  @NonNull
  public final LinearLayout rowFifth;

  /**
   * Typed as the library PhotoView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView caption;

  /**
   * Nine arguments share two types (four ImageViews, five LinearLayouts), so a transposed pair
   * compiles and binds the wrong view; keep the argument order matching the field order.
   */
  public PhotoGalleryBinding(@NonNull RelativeLayout rootView, @NonNull HeaderView header,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
      @NonNull ImageView iconFourth, @NonNull LinearLayout rowFirst,
      @NonNull LinearLayout rowSecond, @NonNull LinearLayout rowThird,
      @NonNull LinearLayout rowFourth, @NonNull LinearLayout rowFifth, @NonNull PhotoView photoView,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.header = header;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.rowFourth = rowFourth;
    this.rowFifth = rowFifth;
    this.photoView = photoView;
    this.caption = caption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
