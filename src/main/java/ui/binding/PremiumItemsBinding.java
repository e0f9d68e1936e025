/*
 * Holds a premium items container and a nested logo-with-plus binding under a LinearLayout root.
 * bind finds the container and the included logo layout in the root, then finds the logo image and
 * plus tag inside that included layout to build a PlusTagItemBinding. It fails with the resource
 * name of the first missing view at either level.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.dordaren.R;
import net.dordaren.view.custom_views.PlusTag;

import app.ui.binding.UtilsHelper;
import androidx.viewbinding.ViewBinding;

public final class PremiumItemsBinding implements ViewBinding {
  // Layout variant; both variants use the same root view
  public final int variant;

  public final LinearLayout rootView;

  public final ViewGroup premiumItemsContainer;

  /**
   * Stored as Object, but bind always puts a PlusTagItemBinding here.
   */
  public final Object logoWithPlus;

  public PremiumItemsBinding(LinearLayout rootView, ViewGroup premiumItemsContainer,
      Object logoWithPlus, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.premiumItemsContainer = premiumItemsContainer;
    this.logoWithPlus = logoWithPlus;
  }

  @Override
  public final View getRoot() {
    // Both variants return the same root, so variant does not change what getRoot gives back.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  public static PremiumItemsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container_premium_items;
      LinearLayout containerPremiumItems = (LinearLayout) UtilsHelper.findViewByIdRecursive(rootView, R.id.container_premium_items);
      if (containerPremiumItems == null) {
        break missingId;
      }

      id = R.id.layout_logo_with_plus;
      View layoutLogoWithPlus = UtilsHelper.findViewByIdRecursive(rootView, R.id.layout_logo_with_plus);
      if (layoutLogoWithPlus == null) {
        break missingId;
      }

      // Views of the included logo layout are looked up inside it
      int innerId = R.id.logo_font;
      ImageView logoFont = (ImageView) UtilsHelper.findViewByIdRecursive(layoutLogoWithPlus, R.id.logo_font);
      if (logoFont != null) {
        innerId = R.id.plus_tag;
        PlusTag plusTag = (PlusTag) UtilsHelper.findViewByIdRecursive(layoutLogoWithPlus, R.id.plus_tag);
        if (plusTag != null) {
          PlusTagItemBinding logoWithPlus = new PlusTagItemBinding((LinearLayout) layoutLogoWithPlus, logoFont, plusTag);
          return new PremiumItemsBinding((LinearLayout) rootView, containerPremiumItems, logoWithPlus, 0);
        }
      }
      String missingInnerId = layoutLogoWithPlus.getResources().getResourceName(innerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingInnerId));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
