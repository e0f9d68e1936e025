/*
 * Holds the views of a scrolling menu screen: a banner ad, header and footer sections kept as
 * nested bindings, a container, and one MenuItemView per menu entry. Nothing is looked up here.
 * The caller passes every view to the constructor, which copies each argument into the field of
 * the same name, and getRoot returns the outer ScrollView.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import net.dordaren.view.custom_views.BannerAdView;
import net.dordaren.view.custom_views.MenuItemView;

import androidx.viewbinding.ViewBinding;

public final class MenuScreenBinding implements ViewBinding {
  public final ScrollView rootView;

  public final BannerAdView bannerAdView;

  /**
   * Nested binding for the header section; its own views are reached through it rather than
   * through fields of this class.
   */
  public final CircleButtonCardBinding2 headerSection;

  public final LinearLayout container;

  /**
   * Field declaration order differs from constructor parameter order. For example,
   * itemAchievements is declared near the end here but is the sixth constructor parameter.
   */
  public final MenuItemView itemAbout;

  public final MenuItemView itemMeasureUnitSystem;

  public final MenuItemView itemMonthlyReports;

  public final MenuItemView menuItem12;

  public final MenuItemView itemPinLock;

  public final MenuItemView itemPrimaryColor;

  public final MenuItemView itemReminders;

  public final MenuItemView itemSettings;

  public final MenuItemView itemTellYourFriends;

  public final MenuItemView itemThingsToTrack;

  public final MenuItemView itemWater;

  public final MenuItemView itemAchievements;

  public final MenuItemView itemWeeklyReports;

  public final MenuItemView itemWeight;

  public final MenuItemView itemBackupAndRestore;

  public final MenuItemView itemCalendar;

  public final MenuItemView itemColorMode;

  public final MenuItemView itemEntryForm;

  public final MenuItemView menuItem7;

  public final MenuItemView itemFasting;

  public final MenuItemView itemGallery;

  /**
   * Nested binding for the footer section, passed after all the menu items in the constructor.
   */
  public final TextLayoutBinding footerSection;

  /**
   * A second ScrollView, set separately from rootView; getRoot ignores it and always returns
   * rootView.
   */
  public final ScrollView scrollContainer;

  /**
   * Pass menu items by their number, not by field order. Arguments of one type can be swapped
   * without any compile error, for example itemAchievements and itemMeasureUnitSystem.
   */
  public MenuScreenBinding(ScrollView rootView, BannerAdView bannerAdView,
      CircleButtonCardBinding2 headerSection, LinearLayout container,
      MenuItemView itemAbout, MenuItemView itemAchievements,
      MenuItemView itemBackupAndRestore, MenuItemView itemCalendar,
      MenuItemView itemColorMode, MenuItemView itemEntryForm,
      MenuItemView menuItem7, MenuItemView itemFasting,
      MenuItemView itemGallery, MenuItemView itemMeasureUnitSystem,
      MenuItemView itemMonthlyReports, MenuItemView menuItem12,
      MenuItemView itemPinLock, MenuItemView itemPrimaryColor,
      MenuItemView itemReminders, MenuItemView itemSettings,
      MenuItemView itemTellYourFriends, MenuItemView itemThingsToTrack,
      MenuItemView itemWater, MenuItemView itemWeeklyReports,
      MenuItemView itemWeight, TextLayoutBinding footerSection,
      ScrollView scrollContainer) {
    // Each assignment copies the parameter of the same name, so adding a menu item needs a new
    // field, parameter and assignment kept in step.
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.headerSection = headerSection;
    this.container = container;
    this.itemAbout = itemAbout;
    this.itemAchievements = itemAchievements;
    this.itemBackupAndRestore = itemBackupAndRestore;
    this.itemCalendar = itemCalendar;
    this.itemColorMode = itemColorMode;
    this.itemEntryForm = itemEntryForm;
    this.menuItem7 = menuItem7;
    this.itemFasting = itemFasting;
    this.itemGallery = itemGallery;
    this.itemMeasureUnitSystem = itemMeasureUnitSystem;
    this.itemMonthlyReports = itemMonthlyReports;
    this.menuItem12 = menuItem12;
    this.itemPinLock = itemPinLock;
    this.itemPrimaryColor = itemPrimaryColor;
    this.itemReminders = itemReminders;
    this.itemSettings = itemSettings;
    this.itemTellYourFriends = itemTellYourFriends;
    this.itemThingsToTrack = itemThingsToTrack;
    this.itemWater = itemWater;
    this.itemWeeklyReports = itemWeeklyReports;
    this.itemWeight = itemWeight;
    this.footerSection = footerSection;
    this.scrollContainer = scrollContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
