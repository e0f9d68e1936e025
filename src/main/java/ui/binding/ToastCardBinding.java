package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

import net.dordaren.view.custom_views.ToastPolygonView;

/**
 * The root and card are both MaterialCardViews and are held separately; getRoot returns the outer
 * root.
 */
public final class ToastCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ToastPolygonView toast;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Parameter order differs from field order: frame comes seventh here but third among the fields.
   * The four TextViews, the two ImageViews and the two LinearLayouts each share a type, so a swap
   * compiles.
   */
  public ToastCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull FrameLayout frame, @NonNull ToastPolygonView toast,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4) {
    this.rootView = rootView;
    this.card = card;
    this.frame = frame;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.toast = toast;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
