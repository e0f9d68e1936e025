/*
 * Binds a RelativeLayout root to eleven views: a BadgeView, a divider, a CircleButton, two icons,
 * a footer layout, a PlusTag, a RingWithProgress and three TextViews. The constructor stores them
 * as final fields and getRoot returns the root; callers reach each piece through its field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.PlusTag;
import net.dordaren.view.custom_views.charts.RingWithProgress;

public final class StatsCardBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CircleButton actionButton;

  @NonNull
  public final ImageView iconFlame;

  @NonNull
  public final ImageView iconTrophy;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final PlusTag plusTag;

  /**
   * Typed as RingWithProgress, so calls specific to that class need no cast.
   */
  @NonNull
  public final RingWithProgress ring;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  public StatsCardBinding2(@NonNull RelativeLayout rootView, @NonNull BadgeView badge,
      @NonNull View bottomDivider, @NonNull CircleButton actionButton, @NonNull ImageView iconFlame,
      @NonNull ImageView iconTrophy, @NonNull LinearLayout footer, @NonNull PlusTag plusTag,
      @NonNull RingWithProgress ring, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.badge = badge;
    this.bottomDivider = bottomDivider;
    this.actionButton = actionButton;
    this.iconFlame = iconFlame;
    this.iconTrophy = iconTrophy;
    this.footer = footer;
    this.plusTag = plusTag;
    this.ring = ring;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
