package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import net.dordaren.view.custom_views.BannerAdView;
import net.dordaren.view.custom_views.MenuItemView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the menu screen. Every field is final and set once in the constructor, so a
 * new binding is needed for a new view tree.
 */
public final class MenuScreenBinding implements ViewBinding {
  public final ScrollView rootView;

  public final BannerAdView bannerAdView;

  public final CircleButtonCardBinding2 headerSection;

  public final LinearLayout container;

  /**
   * Fields are declared in string order (1, 10, 11 … 19, 2, 20, 21, 3 …), but the constructor
   * takes items in numeric order, 1 through 21.
   */
  public final MenuItemView menuItem1;

  public final MenuItemView menuItem10;

  public final MenuItemView menuItem11;

  public final MenuItemView menuItem12;

  public final MenuItemView menuItem13;

  public final MenuItemView menuItem14;

  public final MenuItemView menuItem15;

  public final MenuItemView menuItem16;

  public final MenuItemView menuItem17;

  public final MenuItemView menuItem18;

  public final MenuItemView menuItem19;

  public final MenuItemView menuItem2;

  public final MenuItemView menuItem20;

  public final MenuItemView menuItem21;

  public final MenuItemView menuItem3;

  public final MenuItemView menuItem4;

  public final MenuItemView menuItem5;

  public final MenuItemView menuItem6;

  public final MenuItemView menuItem7;

  public final MenuItemView menuItem8;

  public final MenuItemView menuItem9;

  public final TextLayoutBinding footerSection;

  public final ScrollView scrollContainer;

  /**
   * Pass menu items by their number, not by field order. Arguments of one type can be swapped
   * without any compile error, for example menuItem2 and menuItem10.
   */
  public MenuScreenBinding(ScrollView rootView, BannerAdView bannerAdView,
      CircleButtonCardBinding2 headerSection, LinearLayout container,
      MenuItemView menuItem1, MenuItemView menuItem2,
      MenuItemView menuItem3, MenuItemView menuItem4,
      MenuItemView menuItem5, MenuItemView menuItem6,
      MenuItemView menuItem7, MenuItemView menuItem8,
      MenuItemView menuItem9, MenuItemView menuItem10,
      MenuItemView menuItem11, MenuItemView menuItem12,
      MenuItemView menuItem13, MenuItemView menuItem14,
      MenuItemView menuItem15, MenuItemView menuItem16,
      MenuItemView menuItem17, MenuItemView menuItem18,
      MenuItemView menuItem19, MenuItemView menuItem20,
      MenuItemView menuItem21, TextLayoutBinding footerSection,
      ScrollView scrollContainer) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.headerSection = headerSection;
    this.container = container;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.menuItem5 = menuItem5;
    this.menuItem6 = menuItem6;
    this.menuItem7 = menuItem7;
    this.menuItem8 = menuItem8;
    this.menuItem9 = menuItem9;
    this.menuItem10 = menuItem10;
    this.menuItem11 = menuItem11;
    this.menuItem12 = menuItem12;
    this.menuItem13 = menuItem13;
    this.menuItem14 = menuItem14;
    this.menuItem15 = menuItem15;
    this.menuItem16 = menuItem16;
    this.menuItem17 = menuItem17;
    this.menuItem18 = menuItem18;
    this.menuItem19 = menuItem19;
    this.menuItem20 = menuItem20;
    this.menuItem21 = menuItem21;
    this.footerSection = footerSection;
    this.scrollContainer = scrollContainer;
  }

  /**
   * Returns rootView, not scrollContainer, even though both are ScrollViews.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
