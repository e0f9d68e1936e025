/*
 * Holds a LinearLayout root with two ImageViews and a TextView, stored as final fields by the
 * constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView label;

  /**
   * icon and actionIcon share the ImageView type, so only argument order decides which view each
   * field points to.
   */
  public IconTextBinding2(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView actionIcon, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.actionIcon = actionIcon;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
