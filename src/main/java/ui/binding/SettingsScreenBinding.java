/*
 * Holds final references to the views of a screen rooted in a RelativeLayout: an app bar, a badge,
 * a divider, a CircleButton, a nested TagGroupCardBinding, a menu item, two NumberPickers, a
 * RectangleButton, a SwitchMaterial toggle and five TextViews. All sixteen values arrive through
 * one constructor call and are stored unchanged; getRoot returns the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.shawnlin.numberpicker.NumberPicker;

import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.RectangleButton;

public final class SettingsScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BadgeView badgeSettings;

  /**
   * divider is typed as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CircleButton icon;

  @NonNull
  public final TagGroupCardBinding layoutTag;

  @NonNull
  public final MenuItemView menuItem;

  @NonNull
  public final NumberPicker picker1;

  @NonNull
  public final NumberPicker picker2;

  @NonNull
  public final RectangleButton proButton;

  @NonNull
  public final SwitchMaterial toggle;

  @NonNull
  public final TextView version1;

  @NonNull
  public final TextView version2;

  @NonNull
  public final TextView versionLabel;

  @NonNull
  public final TextView versionLabel2;

  @NonNull
  public final TextView versionLabel3;

  /**
   * The five trailing TextView parameters share a type, as do picker1 and picker2, so only their
   * position decides the field; e.g. swapping version2 and versionLabel compiles and fills each
   * field with the other view.
   */
  public SettingsScreenBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BadgeView badgeSettings, @NonNull View divider, @NonNull CircleButton icon,
      @NonNull TagGroupCardBinding layoutTag, @NonNull MenuItemView menuItem,
      @NonNull NumberPicker picker1, @NonNull NumberPicker picker2,
      @NonNull RectangleButton proButton, @NonNull SwitchMaterial toggle,
      @NonNull TextView version1, @NonNull TextView version2, @NonNull TextView versionLabel,
      @NonNull TextView versionLabel2, @NonNull TextView versionLabel3) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.badgeSettings = badgeSettings;
    this.divider = divider;
    this.icon = icon;
    this.layoutTag = layoutTag;
    this.menuItem = menuItem;
    this.picker1 = picker1;
    this.picker2 = picker2;
    this.proButton = proButton;
    this.toggle = toggle;
    this.version1 = version1;
    this.version2 = version2;
    this.versionLabel = versionLabel;
    this.versionLabel2 = versionLabel2;
    this.versionLabel3 = versionLabel3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
