/*
 * Binds the views of the plus status screen under a RelativeLayout root: a bottom frame, the
 * get-plus button, the close button, a logo image, the premium items container and its title, and
 * the status, manage-subscription and version texts. bind() checks each id in a fixed order and
 * throws at the first missing one, naming it. Field names differ from some ids, so bind() is where
 * to look to see which view fills which field. The constructor stores its arguments without
 * checks.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.RectangleButton;

/**
 * Plus status screen: logo, version, status and manage-subscription texts, the premium items and the get-plus button.
 */
public final class PlusStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout bottomBox;

  @NonNull
  public final RectangleButton plusButton;

  @NonNull
  public final LinearLayout premiumItemsContainer;

  @NonNull
  public final CircleButton closeButton;

  /**
   * Bound from R.id.logo_font.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView premiumItemsTitle;

  @NonNull
  public final TextView manageSubscriptionText;

  @NonNull
  public final TextView premiumStatusText;

  /**
   * Bound from R.id.version.
   */
  @NonNull
  public final TextView versionText;

  public PlusStatusBinding(
      @NonNull RelativeLayout root,
      @NonNull FrameLayout bottomBox,
      @NonNull RectangleButton plusButton,
      @NonNull LinearLayout premiumItemsContainer,
      @NonNull CircleButton closeButton,
      @NonNull ImageView logoImage,
      @NonNull TextView premiumItemsTitle,
      @NonNull TextView manageSubscriptionText,
      @NonNull TextView premiumStatusText,
      @NonNull TextView versionText) {
    this.root = root;
    this.bottomBox = bottomBox;
    this.plusButton = plusButton;
    this.premiumItemsContainer = premiumItemsContainer;
    this.closeButton = closeButton;
    this.logoImage = logoImage;
    this.premiumItemsTitle = premiumItemsTitle;
    this.manageSubscriptionText = manageSubscriptionText;
    this.premiumStatusText = premiumStatusText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static PlusStatusBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      // Ids are checked in the listed order; when two are missing, only the first, such as
      // bottom_box before button_get_plus, is reported.
      id = R.id.bottom_box;
      FrameLayout bottomBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomBox == null) {
        break missingId;
      }

      id = R.id.button_get_plus;
      // The generic lookup casts to RectangleButton, so a view of another class under this id
      // throws ClassCastException rather than the missing-view exception.
      RectangleButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // container_premium_items and icon_close are the same ids that
      // PlusInitialSpecialOfferBinding uses; here they are searched only below this layout's root.
      id = R.id.container_premium_items;
      LinearLayout premiumItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumItemsContainer == null) {
        break missingId;
      }

      id = R.id.icon_close;
      CircleButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logo_font;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.premium_items_title;
      TextView premiumItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumItemsTitle == null) {
        break missingId;
      }

      id = R.id.text_manage_subscription;
      TextView manageSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionText == null) {
        break missingId;
      }

      id = R.id.text_premium_status;
      TextView premiumStatusText = ViewBindings.findChildViewById(rootView, id);
      if (premiumStatusText == null) {
        break missingId;
      }

      id = R.id.version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PlusStatusBinding((RelativeLayout) rootView, bottomBox, plusButton, premiumItemsContainer,
        closeButton, logoImage, premiumItemsTitle, manageSubscriptionText,
        premiumStatusText, versionText);
    }
    // Reached only through a break; the resource name of id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
