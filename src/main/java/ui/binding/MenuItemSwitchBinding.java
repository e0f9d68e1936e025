package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.dordaren.view.custom_views.GradientImageView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.PlusTag;

import androidx.viewbinding.ViewBinding;

/**
 * The root is the MenuItemView itself, and badgeLayout is a separate RelativeLayout. valueBinding is a
 * nested ChipBinding rather than a TextView, so its views are reached through that binding. The
 * progress views and the switch are held directly.
 */
public final class MenuItemSwitchBinding implements ViewBinding {
   public final MenuItemView rootView;
   public final RelativeLayout badgeLayout;
   public final TextView titleText;
   public final View divider;
   public final GradientImageView iconImage;
   public final RelativeLayout progressLayout;
   public final TextView subtitleText;
   public final PlusTag plusTag;
   public final ProgressBar progressBar;
   public final ChipBinding valueBinding;
   public final SwitchMaterial toggleSwitch;

   public MenuItemSwitchBinding(MenuItemView rootView, RelativeLayout badgeLayout, TextView titleText, View divider, GradientImageView iconImage, RelativeLayout progressLayout, TextView subtitleText, PlusTag plusTag, ProgressBar progressBar, ChipBinding valueBinding, SwitchMaterial toggleSwitch) {
      this.rootView = rootView;
      this.badgeLayout = badgeLayout;
      this.titleText = titleText;
      this.divider = divider;
      this.iconImage = iconImage;
      this.progressLayout = progressLayout;
      this.subtitleText = subtitleText;
      this.plusTag = plusTag;
      this.progressBar = progressBar;
      this.valueBinding = valueBinding;
      this.toggleSwitch = toggleSwitch;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
