/*
 * Holds a RelativeLayout root, a content LinearLayout, a HeaderView, three MenuItemViews and an
 * EmptyPlaceholderView for a menu screen. Fields are assigned straight from the constructor, and
 * getRoot returns the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

import androidx.viewbinding.ViewBinding;

public final class MenuPlaceholderBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final LinearLayout layoutContent;
   public final HeaderView header;
   public final MenuItemView menuItemAdvancedSettings1;
   public final MenuItemView menuItemAnalyzeDataToggleTags;
   public final EmptyPlaceholderView emptyPlaceholderViewStats;
   public final MenuItemView menuItemAdvancedSettings2;

   /**
    * The three MenuItemView parameters can be swapped without a type error. The order is
    * menuItemAdvancedSettings1, then menuItemAnalyzeDataToggleTags, then menuItemAdvancedSettings2
    * after the placeholder view. Swapping them compiles but binds the wrong items.
    */
   public MenuPlaceholderBinding(RelativeLayout rootView, LinearLayout layoutContent, HeaderView header, MenuItemView menuItemAdvancedSettings1, MenuItemView menuItemAnalyzeDataToggleTags, EmptyPlaceholderView emptyPlaceholderViewStats, MenuItemView menuItemAdvancedSettings2) {
      this.rootView = rootView;
      this.layoutContent = layoutContent;
      this.header = header;
      this.menuItemAdvancedSettings1 = menuItemAdvancedSettings1;
      this.menuItemAnalyzeDataToggleTags = menuItemAnalyzeDataToggleTags;
      this.emptyPlaceholderViewStats = emptyPlaceholderViewStats;
      this.menuItemAdvancedSettings2 = menuItemAdvancedSettings2;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
