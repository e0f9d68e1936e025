/*
 * Binds a price card: a MaterialCardView root with a content layout and four texts for title,
 * description, price and price description. bind finds them under the root in the order content,
 * description, price, price description, title. It either builds the binding or throws, naming the
 * first missing id.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import net.dordaren.R;

public final class PriceCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceDescription;

  @NonNull
  public final TextView textTitle;

  public PriceCardBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout content,
      @NonNull TextView textDescription, @NonNull TextView textPrice,
      @NonNull TextView textPriceDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.content = content;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textPriceDescription = textPriceDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each successful lookup moves id forward before the next search, so id always names the view
   * currently being sought.
   */
  @NonNull
  public static PriceCardBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by the break means at least one view was null; the return inside is the
    // only path to success.
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content);
      if (content != null) {
        id = R.id.text_description;
        TextView textDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_description);
        if (textDescription != null) {
          id = R.id.text_price;
          TextView textPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_price);
          if (textPrice != null) {
            id = R.id.text_price_description;
            TextView textPriceDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_price_description);
            if (textPriceDescription != null) {
              // Example: with every view present except text_title, the checks end here with id
              // equal to R.id.text_title, and the exception reports that resource.
              id = R.id.text_title;
              TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_title);
              if (textTitle != null) {
                // The cast assumes a card root; any other root type throws ClassCastException
                // instead of the missing-view error.
                return new PriceCardBinding((MaterialCardView) rootView, content, textDescription, textPrice,
                    textPriceDescription, textTitle);
              }
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
