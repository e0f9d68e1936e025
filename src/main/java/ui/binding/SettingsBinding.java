/*
 * Holds references to the settings screen's views: a LinearLayout root, the menu container, a
 * header title, seven MenuItemView entries and a version text.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public final class SettingsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout settingsMenu;

  /**
   * A HeaderView held as settingsTitle.
   */
  public final HeaderView settingsTitle;

  public final MenuItemView settingsDarkMode;

  public final MenuItemView settingsManageGoal;

  public final MenuItemView settingsManageMealView;

  public final MenuItemView settingsManageRemind;

  public final MenuItemView settingsManageSetCustomGoal;

  public final MenuItemView settingsManageTag;

  public final MenuItemView settingsManageUnit;

  /**
   * Typed as TextView, so only TextView methods are available without a cast.
   */
  public final TextView settingsVersionSwitch;

  /**
   * Takes eleven views in field order; swapping two MenuItemView arguments still compiles but
   * wires the wrong entry, because they share a type.
   */
  public SettingsBinding(LinearLayout rootView, LinearLayout settingsMenu,
      HeaderView settingsTitle, MenuItemView settingsDarkMode,
      MenuItemView settingsManageGoal, MenuItemView settingsManageMealView,
      MenuItemView settingsManageRemind, MenuItemView settingsManageSetCustomGoal,
      MenuItemView settingsManageTag, MenuItemView settingsManageUnit,
      TextView settingsVersionSwitch) {
    this.rootView = rootView;
    this.settingsMenu = settingsMenu;
    this.settingsTitle = settingsTitle;
    this.settingsDarkMode = settingsDarkMode;
    this.settingsManageGoal = settingsManageGoal;
    this.settingsManageMealView = settingsManageMealView;
    this.settingsManageRemind = settingsManageRemind;
    this.settingsManageSetCustomGoal = settingsManageSetCustomGoal;
    this.settingsManageTag = settingsManageTag;
    this.settingsManageUnit = settingsManageUnit;
    this.settingsVersionSwitch = settingsVersionSwitch;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
