/*
 * Holds direct references to the views of a badge list item under a RelativeLayout root: a
 * BadgeView, a CircleButton, a PlusTag and three TextViews. It has no inflate or bind method, so
 * other code must look up each view and pass it to the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.PlusTag;

public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final CircleButton button;

  @NonNull
  public final PlusTag plusTag;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public BadgeItemBinding(@NonNull RelativeLayout rootView, @NonNull BadgeView badge,
      @NonNull CircleButton button, @NonNull PlusTag plusTag, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.badge = badge;
    this.button = button;
    this.plusTag = plusTag;
    this.subtitle = subtitle;
    this.title = title;
    this.value = value;
  }

  /**
   * Returns the RelativeLayout passed to the constructor, which is the view a caller attaches or
   * displays.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
