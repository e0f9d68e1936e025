/*
 * Binds the views of the initial special offer screen to typed fields under a RelativeLayout root,
 * plus a nested binding for the included logo. bind() walks the ids in a fixed order, assigning
 * each to id before the lookup so a failure can name it, and passes the logo include's root on to
 * LogoBinding.bind. Several fields are named differently from their ids: purchaseButton comes from
 * button_activate, blockingView from card_purchase and purchaseContainer from overlay_layout. The
 * id list in bind() is therefore the only place that ties the layout to the code, and renaming
 * either side must keep the two in step.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import layouts.LogoBinding;
import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.RectangleButton;

/**
 * Initial special offer screen: the offer's name, image, countdown and prices, the purchase card and button, the premium items and the restore and terms texts.
 */
public final class PlusInitialSpecialOfferBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RectangleButton purchaseButton;

  /**
   * Bound from R.id.card_purchase.
   */
  @NonNull
  public final MaterialCardView blockingView;

  @NonNull
  public final LinearLayout premiumItemsContainer;

  @NonNull
  public final CircleButton closeButton;

  @NonNull
  public final ImageView imageView;

  /**
   * A nested binding, not a View; built from the view found under R.id.layout_logo.
   */
  @NonNull
  public final LogoBinding logoLayout;

  @NonNull
  public final RelativeLayout restorePurchasesLayout;

  /**
   * Bound from R.id.overlay_layout.
   */
  @NonNull
  public final LinearLayout purchaseContainer;

  @NonNull
  public final TextView continueFreeText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView offerNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView pricePerYearText;

  @NonNull
  public final TextView termsText;

  public PlusInitialSpecialOfferBinding(
      @NonNull RelativeLayout root,
      @NonNull RectangleButton purchaseButton,
      @NonNull MaterialCardView blockingView,
      @NonNull LinearLayout premiumItemsContainer,
      @NonNull CircleButton closeButton,
      @NonNull ImageView imageView,
      @NonNull LogoBinding logoLayout,
      @NonNull RelativeLayout restorePurchasesLayout,
      @NonNull LinearLayout purchaseContainer,
      @NonNull TextView continueFreeText,
      @NonNull TextView countdownText,
      @NonNull TextView offerNameText,
      @NonNull TextView priceText,
      @NonNull TextView pricePerYearText,
      @NonNull TextView termsText) {
    this.root = root;
    this.purchaseButton = purchaseButton;
    this.blockingView = blockingView;
    this.premiumItemsContainer = premiumItemsContainer;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.logoLayout = logoLayout;
    this.restorePurchasesLayout = restorePurchasesLayout;
    this.purchaseContainer = purchaseContainer;
    this.continueFreeText = continueFreeText;
    this.countdownText = countdownText;
    this.offerNameText = offerNameText;
    this.priceText = priceText;
    this.pricePerYearText = pricePerYearText;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static PlusInitialSpecialOfferBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.button_activate;
      // The generic lookup casts to the variable's type, so a view under this id that is not a
      // RectangleButton throws ClassCastException here instead of the missing-view exception.
      RectangleButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.card_purchase;
      MaterialCardView blockingView = ViewBindings.findChildViewById(rootView, id);
      if (blockingView == null) {
        break missingId;
      }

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

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      // Looked up as a plain View because LogoBinding.bind takes the include's root; only that
      // root's presence is checked here.
      View logoLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoLayoutView == null) {
        break missingId;
      }
      LogoBinding logoLayout = LogoBinding.bind(logoLayoutView);

      id = R.id.layout_restore_purchases;
      RelativeLayout restorePurchasesLayout = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchasesLayout == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      // The view under overlay_layout is stored in purchaseContainer.
      LinearLayout purchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseContainer == null) {
        break missingId;
      }

      id = R.id.text_continue_with_free_version;
      TextView continueFreeText = ViewBindings.findChildViewById(rootView, id);
      if (continueFreeText == null) {
        break missingId;
      }

      id = R.id.text_offer_countdown;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.text_offer_name;
      TextView offerNameText = ViewBindings.findChildViewById(rootView, id);
      if (offerNameText == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.text_price_per_year;
      TextView pricePerYearText = ViewBindings.findChildViewById(rootView, id);
      if (pricePerYearText == null) {
        break missingId;
      }

      id = R.id.text_terms_of_use;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PlusInitialSpecialOfferBinding((RelativeLayout) rootView, purchaseButton, blockingView, premiumItemsContainer,
        closeButton, imageView, logoLayout, restorePurchasesLayout, purchaseContainer,
        continueFreeText, countdownText, offerNameText, priceText, pricePerYearText,
        termsText);
    }
    // Reached only through a break; turns the last assigned id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
