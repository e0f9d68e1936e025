/*
 * Holds final references to the views of a layout rooted in a RelativeLayout: a banner ad, a
 * header, a container and two menu items, so callers reach them without repeated lookups. The
 * constructor takes every view already resolved and stores it unchanged, and getRoot exposes the
 * RelativeLayout through the ViewBinding interface.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.BannerAdMediumView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public final class AdMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BannerAdMediumView ad;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView currentWeightItem;

  @NonNull
  public final MenuItemView remindersItem;

  /**
   * currentWeightItem and remindersItem share a type and are assigned by position, so swapping them
   * compiles.
   */
  public AdMenuBinding(@NonNull RelativeLayout rootView, @NonNull BannerAdMediumView ad,
      @NonNull LinearLayout container, @NonNull HeaderView header,
      @NonNull MenuItemView currentWeightItem, @NonNull MenuItemView remindersItem) {
    this.rootView = rootView;
    this.ad = ad;
    this.container = container;
    this.header = header;
    this.currentWeightItem = currentWeightItem;
    this.remindersItem = remindersItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the rootView field itself, the same object the constructor received.
    return rootView;
  }
}
