/*
 * Holds a LinearLayout row with an icon, a cross button and two text rows. The caller finds every
 * view and passes it in.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.CircleButton;

public final class ImageButtonRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircleButton iconCross;

  @NonNull
  public final TextView textFirstRow;

  @NonNull
  public final TextView textSecondRow;

  /**
   * Stores each view as given, with no lookup or null check; getRoot returns the row itself.
   */
  public ImageButtonRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull CircleButton iconCross, @NonNull TextView textFirstRow,
      @NonNull TextView textSecondRow) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconCross = iconCross;
    this.textFirstRow = textFirstRow;
    this.textSecondRow = textSecondRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
