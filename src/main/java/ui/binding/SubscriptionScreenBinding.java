/*
 * Binds a subscription screen from four section layouts: cards, features, header and terms. bind
 * first finds layout_cards and, inside it, the monthly card, the yearly card and the description,
 * and builds a ReportRowBinding from them. It then finds and binds the features, header and terms
 * sections under the root. The first missing id ends the walk with a NullPointerException naming
 * it.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import androidx.viewbinding.ViewBinding;

public final class SubscriptionScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ReportRowBinding cardsSection;

  @NonNull
  public final PremiumItemsBinding featuresSection;

  @NonNull
  public final PictureDescriptionBinding headerSection;

  @NonNull
  public final RestorePurchasesBinding termsSection;

  public SubscriptionScreenBinding(@NonNull final LinearLayout rootView,
      @NonNull final ReportRowBinding cardsSection,
      @NonNull final PremiumItemsBinding featuresSection,
      @NonNull final PictureDescriptionBinding headerSection,
      @NonNull final RestorePurchasesBinding termsSection) {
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
  public static SubscriptionScreenBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found; children of the cards
    // section are reported against that section's resources
    int id;
    missingId: {
      View layoutCards;
      id = R.id.layout_cards;
      layoutCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutCards != null) {
        View cardMonthly;
        id = R.id.card_monthly;
        // Searched under layoutCards, not rootView, so the card must sit inside the cards section.
        cardMonthly = ViewBindings.findChildViewById(layoutCards, id);
        if (cardMonthly != null) {
          PriceCardBinding monthlyCard = PriceCardBinding.bind(cardMonthly);
          View cardYearly;
          id = R.id.card_yearly;
          cardYearly = ViewBindings.findChildViewById(layoutCards, id);
          if (cardYearly != null) {
            PriceCardBinding2 yearlyCard = PriceCardBinding2.bind(cardYearly);
            TextView descriptionText;
            id = R.id.text_description_subs;
            descriptionText = (TextView) ViewBindings.findChildViewById(layoutCards, id);
            if (descriptionText != null) {
              // The cards section is assembled by hand from the three parts just found rather than
              // through a bind call; layoutCards must be a LinearLayout or the cast throws.
              ReportRowBinding cardsSection = new ReportRowBinding((LinearLayout) layoutCards, monthlyCard, yearlyCard, descriptionText);
              View layoutFeatures;
              id = R.id.layout_features;
              // From here the lookups are made under rootView again, not under layoutCards.
              layoutFeatures = ViewBindings.findChildViewById(rootView, id);
              if (layoutFeatures != null) {
                PremiumItemsBinding featuresSection = PremiumItemsBinding.bind(layoutFeatures);
                View layoutHeader;
                id = R.id.layout_header;
                layoutHeader = ViewBindings.findChildViewById(rootView, id);
                if (layoutHeader != null) {
                  PictureDescriptionBinding headerSection = PictureDescriptionBinding.bind(layoutHeader);
                  View layoutTerms;
                  id = R.id.layout_terms;
                  layoutTerms = ViewBindings.findChildViewById(rootView, id);
                  if (layoutTerms != null) {
                    RestorePurchasesBinding termsSection = RestorePurchasesBinding.bind(layoutTerms);
                    return new SubscriptionScreenBinding((LinearLayout) rootView, cardsSection,
                        featuresSection, headerSection, termsSection);
                  }
                }
              }
              // A missing features, header or terms section lands here with id naming that
              // section, so the message is built from rootView's resources.
              break missingId;
            }
            // Reached only when the description is missing; id then names text_description_subs.
            id = R.id.text_description_subs;
          }
        }
        // Missing children of the cards section are reported through layoutCards' resources; for
        // example, a missing card_yearly leaves id set to R.id.card_yearly and throws here.
        String missingId = layoutCards.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // Reached only when layoutCards itself is absent.
      id = R.id.layout_cards;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
