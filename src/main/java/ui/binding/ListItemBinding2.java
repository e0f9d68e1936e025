/*
 * Holds final references to a RelativeLayout list row: a divider and an icon typed as plain View,
 * three label fields and a time TextView, all set once in the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View icon;

  @NonNull
  public final TextView label1;

  /**
   * label2 is typed ImageView while label1 and label3 are TextViews, so it takes images, not text.
   */
  @NonNull
  public final ImageView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView time;

  public ListItemBinding2(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull View icon, @NonNull TextView label1, @NonNull ImageView label2,
      @NonNull TextView label3, @NonNull TextView time) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
