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
 * The root is the MenuItemView itself, and layoutRoot is a separate RelativeLayout. tvValue is a
 * nested ChipBinding rather than a TextView, so its views are reached through that binding. The
 * progress views and the switch are held directly.
 */
public final class MenuItemSwitchBinding implements ViewBinding {
   public final MenuItemView rootView;
   public final RelativeLayout layoutRoot;
   public final TextView tvTitle;
   public final View divider;
   public final GradientImageView ivIcon;
   public final RelativeLayout layoutProgress;
   public final TextView tvSubtitle;
   public final PlusTag plusTag;
   public final ProgressBar progressBar;
   public final ChipBinding tvValue;
   public final SwitchMaterial onSwitch;

   public MenuItemSwitchBinding(MenuItemView rootView, RelativeLayout layoutRoot, TextView tvTitle, View divider, GradientImageView ivIcon, RelativeLayout layoutProgress, TextView tvSubtitle, PlusTag plusTag, ProgressBar progressBar, ChipBinding tvValue, SwitchMaterial onSwitch) {
      this.rootView = rootView;
      this.layoutRoot = layoutRoot;
      this.tvTitle = tvTitle;
      this.divider = divider;
      this.ivIcon = ivIcon;
      this.layoutProgress = layoutProgress;
      this.tvSubtitle = tvSubtitle;
      this.plusTag = plusTag;
      this.progressBar = progressBar;
      this.tvValue = tvValue;
      this.onSwitch = onSwitch;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
