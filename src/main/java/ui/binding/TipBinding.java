/*
 * Keeps a TipView root and eight child references, assigned once by the constructor and read
 * through public fields, with getRoot returning the TipView.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.TipView;

/**
 * Binding rooted in a TipView with an icon, a container, a text and five separator views.
 */
public final class TipBinding implements ViewBinding {
  @NonNull
  public final TipView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  /**
   * triangleDown and the four expander fields are plain Views, so any View subclass can be stored
   * in them without a cast.
   */
  @NonNull
  public final View triangleDown;

  @NonNull
  public final View triangleDownLeftExpander;

  @NonNull
  public final View triangleDownRightExpander;

  @NonNull
  public final View triangleUpLeftExpander;

  @NonNull
  public final View triangleUpRightExpander;

  /**
   * Five consecutive View parameters follow text, so their order alone decides which field gets
   * which view; the constructor checks neither order nor null.
   */
  public TipBinding(@NonNull TipView rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TextView text, @NonNull View triangleDown,
      @NonNull View triangleDownLeftExpander, @NonNull View triangleDownRightExpander, @NonNull View triangleUpLeftExpander,
      @NonNull View triangleUpRightExpander) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.text = text;
    this.triangleDown = triangleDown;
    this.triangleDownLeftExpander = triangleDownLeftExpander;
    this.triangleDownRightExpander = triangleDownRightExpander;
    this.triangleUpLeftExpander = triangleUpLeftExpander;
    this.triangleUpRightExpander = triangleUpRightExpander;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
