/*
 * Holds the views of a statistics screen under a RelativeLayout root. These are an app bar, a
 * badge, a title, a circle button, a menu item, a selector and seven StatsCardView cards. Two
 * nested bindings, a ScaleBarBinding2 and a PlusBinding, are included as well. The constructor
 * sets every field once, and callers reach the nested views through those two binding objects.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.SelectorView;
import net.dordaren.view.custom_views.StatsCardView;

import db.PlusBinding;
import androidx.viewbinding.ViewBinding;

public final class StatsScreenBinding implements ViewBinding {
  public final AppBarLayout appBar;

  public final BadgeView badge;

  public final CircleButton button;

  public final StatsCardView fifthStatsCard;

  public final StatsCardView firstStatsCard;

  public final StatsCardView fourthStatsCard;

  public final MenuItemView menuItem;

  /**
   * progress is a nested binding of type ScaleBarBinding2, not a view, so its views are reached
   * through its own fields.
   */
  public final ScaleBarBinding2 progress;

  /**
   * scaleBar holds a PlusBinding from the db package, despite the field's name.
   */
  public final PlusBinding scaleBar;

  public final SelectorView selector;

  public final StatsCardView secondStatsCard;

  public final StatsCardView seventhStatsCard;

  public final StatsCardView sixthStatsCard;

  public final TextView textTitle;

  public final StatsCardView thirdStatsCard;

  public final RelativeLayout root;

  /**
   * Cards are passed first through seventh, followed by button, menuItem, progress, scaleBar,
   * selector and textTitle. Field declarations are alphabetical, so match arguments by parameter
   * position, not by field order.
   */
  public StatsScreenBinding(RelativeLayout root, AppBarLayout appBar, BadgeView badge,
                             StatsCardView firstStatsCard, StatsCardView secondStatsCard,
                             StatsCardView thirdStatsCard, StatsCardView fourthStatsCard,
                             StatsCardView fifthStatsCard, StatsCardView sixthStatsCard,
                             StatsCardView seventhStatsCard, CircleButton button,
                             MenuItemView menuItem, ScaleBarBinding2 progress, PlusBinding scaleBar,
                             SelectorView selector, TextView textTitle) {
    this.root = root;
    this.appBar = appBar;
    this.badge = badge;
    this.firstStatsCard = firstStatsCard;
    this.secondStatsCard = secondStatsCard;
    this.thirdStatsCard = thirdStatsCard;
    this.fourthStatsCard = fourthStatsCard;
    this.fifthStatsCard = fifthStatsCard;
    this.sixthStatsCard = sixthStatsCard;
    this.seventhStatsCard = seventhStatsCard;
    this.button = button;
    this.menuItem = menuItem;
    this.progress = progress;
    this.scaleBar = scaleBar;
    this.selector = selector;
    this.textTitle = textTitle;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
