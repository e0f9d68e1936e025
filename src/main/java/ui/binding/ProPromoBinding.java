/*
 * Binds a promotional screen rooted in a LinearLayout to four sections, each held as a nested
 * binding. bind resolves the cards, features, header and terms containers in that order. Three
 * sections are built by calling the nested classes' own bind methods, while the header's binding
 * is put together inline from five lookups inside the header container. Any missing view, whether
 * at the top level or inside the header, ends in a NullPointerException naming its ID.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import app.listeners.CalendarScroller;

public final class ProPromoBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final SubscriptionCardsBinding cardsSection;

  @NonNull public final PremiumItemsBinding featuresSection;

  @NonNull public final ItemProgressBinding headerSection;

  @NonNull public final RestorePurchasesBinding termsSection;

  public ProPromoBinding(@NonNull LinearLayout rootView,
      @NonNull SubscriptionCardsBinding cardsSection,
      @NonNull PremiumItemsBinding featuresSection, @NonNull ItemProgressBinding headerSection,
      @NonNull RestorePurchasesBinding termsSection) {
    this.rootView = rootView;
    this.cardsSection = cardsSection;
    this.featuresSection = featuresSection;
    this.headerSection = headerSection;
    this.termsSection = termsSection;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProPromoBinding bind(@NonNull View rootView) {
    // Holds the top-level ID being looked up; header lookups use headerId instead, so a failure
    // inside the header reports the header's child.
    int id;
    missingId: {
      id = R.id.layout_cards;
      View layoutCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutCards == null) {
        break missingId;
      }
      SubscriptionCardsBinding cardsSection = SubscriptionCardsBinding.bind(layoutCards);

      id = R.id.layout_features;
      View layoutFeatures = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeatures == null) {
        break missingId;
      }
      PremiumItemsBinding featuresSection = PremiumItemsBinding.bind(layoutFeatures);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The header's children are looked up inside the header itself.
      ItemProgressBinding headerSection;
      // Kept separate from id so each error path reads its own counter. For example, if
      // text_countdown is missing under the header, headerId holds R.id.text_countdown while id
      // still holds R.id.layout_header.
      int headerId;
      // On success, control leaves this block through break headerBound with headerSection
      // assigned. The only other exit is the throw, which lets the compiler treat headerSection as
      // definitely assigned afterwards.
      headerBound: {
        missingHeaderId: {
          headerId = R.id.layout_header_picture;
          View layoutHeaderPicture = ViewBindings.findChildViewById(layoutHeader, headerId);
          if (layoutHeaderPicture == null) {
            break missingHeaderId;
          }
          PictureBinding headerPicture = PictureBinding.bind(layoutHeaderPicture);

          headerId = R.id.layout_header_sale;
          View layoutHeaderSale = ViewBindings.findChildViewById(layoutHeader, headerId);
          if (layoutHeaderSale == null) {
            break missingHeaderId;
          }
          // layout_header_sale must be a RelativeLayout, since it is cast before being wrapped.
          CalendarScroller headerSale = new CalendarScroller((RelativeLayout) layoutHeaderSale);

          headerId = R.id.text_countdown;
          TextView textCountdown = ViewBindings.findChildViewById(layoutHeader, headerId);
          if (textCountdown == null) {
            break missingHeaderId;
          }

          headerId = R.id.text_description;
          TextView textDescription = ViewBindings.findChildViewById(layoutHeader, headerId);
          if (textDescription == null) {
            break missingHeaderId;
          }

          headerId = R.id.text_title;
          TextView textTitle = ViewBindings.findChildViewById(layoutHeader, headerId);
          if (textTitle == null) {
            break missingHeaderId;
          }

          headerSection = new ItemProgressBinding((LinearLayout) layoutHeader, headerPicture,
              headerSale, textCountdown, textDescription, textTitle);
          break headerBound;
        }
        // Error path for the header: it resolves the name through the header view's resources and
        // throws directly instead of breaking to the outer block.
        String missingHeaderId = layoutHeader.getResources().getResourceName(headerId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingHeaderId));
      }

      // Looked up only after the header is fully bound, so a missing header child is reported
      // before a missing terms section.
      id = R.id.layout_terms;
      View layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }
      RestorePurchasesBinding termsSection = RestorePurchasesBinding.bind(layoutTerms);

      return new ProPromoBinding((LinearLayout) rootView, cardsSection, featuresSection,
          headerSection, termsSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
