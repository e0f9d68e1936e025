package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.BannerAdMediumView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Holds a RelativeLayout root with a BannerAdMediumView and a top-up part: a LinearLayout
 * container, a header and two menu items.
 */
public final class AdMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BannerAdMediumView ad;

  @NonNull
  public final LinearLayout topUpContainer;

  @NonNull
  public final HeaderView topUpHeader;

  @NonNull
  public final MenuItemView topUpItem1;

  @NonNull
  public final MenuItemView topUpItem2;

  /**
   * topUpItem1 and topUpItem2 share a type and are assigned by position, so swapping them
   * compiles.
   */
  public AdMenuBinding(@NonNull RelativeLayout rootView, @NonNull BannerAdMediumView ad,
      @NonNull LinearLayout topUpContainer, @NonNull HeaderView topUpHeader,
      @NonNull MenuItemView topUpItem1, @NonNull MenuItemView topUpItem2) {
    this.rootView = rootView;
    this.ad = ad;
    this.topUpContainer = topUpContainer;
    this.topUpHeader = topUpHeader;
    this.topUpItem1 = topUpItem1;
    this.topUpItem2 = topUpItem2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
