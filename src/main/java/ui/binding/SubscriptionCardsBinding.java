/*
 * Binds a LinearLayout holding two price cards and a description text. bind looks up the monthly
 * card, the yearly card and the description in that order, wraps each card in its own binding as
 * soon as it is found, and throws, naming the first missing id.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import androidx.viewbinding.ViewBinding;

public final class SubscriptionCardsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final PriceCardBinding monthlyCard;

  @NonNull
  public final PriceCardBinding2 yearlyCard;

  public SubscriptionCardsBinding(@NonNull final LinearLayout rootView,
      @NonNull final PriceCardBinding monthlyCard, @NonNull final PriceCardBinding2 yearlyCard,
      @NonNull final TextView descriptionText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.monthlyCard = monthlyCard;
    this.yearlyCard = yearlyCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionCardsBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found
    int id;
    missingId: {
      View cardMonthly;
      id = R.id.card_monthly;
      cardMonthly = ViewBindings.findChildViewById(rootView, id);
      if (cardMonthly != null) {
        // Binding runs before the next lookup, so this call has already happened even if the
        // yearly card or the description turns out to be missing.
        PriceCardBinding monthlyCard = PriceCardBinding.bind(cardMonthly);
        View cardYearly;
        id = R.id.card_yearly;
        cardYearly = ViewBindings.findChildViewById(rootView, id);
        if (cardYearly != null) {
          // The yearly card uses PriceCardBinding2, a different type from the monthly card's
          // binding.
          PriceCardBinding2 yearlyCard = PriceCardBinding2.bind(cardYearly);
          TextView descriptionText;
          id = R.id.text_description_subs;
          descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (descriptionText != null) {
            // The cast requires rootView to be a LinearLayout; any other root throws
            // ClassCastException here, after all three lookups have succeeded.
            return new SubscriptionCardsBinding((LinearLayout) rootView, monthlyCard, yearlyCard,
                descriptionText);
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // For example, if card_yearly is absent, id was last set to R.id.card_yearly, so the message
    // ends in id/card_yearly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
