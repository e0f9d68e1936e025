/*
 * Binds an existing promotion panel: close and premium RectangleButtons, an icon inside an icon
 * background layout, a title and two description texts, all under a LinearLayout root. bind looks
 * up the seven IDs in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. The constructor receives the root and six of those views; the icon lookup counts only
 * toward that presence check.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.binding.UtilsHelper;

import androidx.viewbinding.ViewBinding;
import net.dordaren.R;
import net.dordaren.view.custom_views.RectangleButton;

public final class PremiumPromoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RectangleButton closeButton;

  @NonNull
  public final RectangleButton premiumButton;

  @NonNull
  public final RelativeLayout iconBackground;

  @NonNull
  public final TextView descriptionOne;

  @NonNull
  public final TextView descriptionTwo;

  @NonNull
  public final TextView title;

  public PremiumPromoBinding(@NonNull LinearLayout root, @NonNull RectangleButton closeButton,
      @NonNull RectangleButton premiumButton, @NonNull RelativeLayout iconBackground,
      @NonNull TextView descriptionOne, @NonNull TextView descriptionTwo,
      @NonNull TextView title) {
    this.root = root;
    this.closeButton = closeButton;
    this.premiumButton = premiumButton;
    this.iconBackground = iconBackground;
    this.descriptionOne = descriptionOne;
    this.descriptionTwo = descriptionTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * rootView must already be inflated; nothing is created here.
   */
  @NonNull
  public static PremiumPromoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error code can report the exact view that was
    // missing.
    int id;
    missingId: {
      id = R.id.button_close;
      RectangleButton closeButton = (RectangleButton) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.button_premium;
      RectangleButton premiumButton = (RectangleButton) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.icon;
      // A missing icon still makes bind fail, even though no field keeps this view.
      ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_background;
      // The cast requires the icon background to be a RelativeLayout; another type throws
      // ClassCastException instead of the missing-ID error.
      RelativeLayout iconBackground = (RelativeLayout) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.text_description_1;
      TextView descriptionOne = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (descriptionOne == null) {
        break missingId;
      }

      id = R.id.text_description_2;
      TextView descriptionTwo = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (descriptionTwo == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView title = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException unless the panel's top view is a LinearLayout.
      return new PremiumPromoBinding((LinearLayout) rootView, closeButton, premiumButton,
          iconBackground, descriptionOne, descriptionTwo, title);
    }
    // For example, a panel without the second description reports "id/text_description_2", and
    // text_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
