/*
 * Binds a RelativeLayout root to a BannerAdMediumView, a LinearLayout, a HeaderView and a
 * MenuItemView; all five references are final and set by the constructor.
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

public final class MenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BannerAdMediumView bannerAd;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView menuItem;

  /**
   * Keeps a single MenuItemView reference; the arguments are stored as given, with no check that
   * they belong to rootView.
   */
  public MenuBinding(@NonNull RelativeLayout rootView, @NonNull BannerAdMediumView bannerAd,
      @NonNull LinearLayout container, @NonNull HeaderView header, @NonNull MenuItemView menuItem) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.container = container;
    this.header = header;
    this.menuItem = menuItem;
  }

  /**
   * Returns the root layout, not the banner or header inside it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
