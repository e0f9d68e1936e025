/*
 * Finds and holds the views of a price card under a RelativeLayout root: a badge text, a
 * MaterialCardView, an inner LinearLayout and five text views for title, description and prices.
 * bind looks up all eight children in a fixed order, stops at the first one missing and throws a
 * NullPointerException naming it. Only when every lookup succeeds does it cast the root and build
 * the binding, which getRoot then returns the root of.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import net.dordaren.R;

public final class PriceCardBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * badge is a TextView here, while AppInfoBinding.bind casts a view under the same R.id.badge to
   * BadgeWithAppIcon; each cast has to match the layout it runs against.
   */
  @NonNull
  public final TextView badge;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceDescription;

  @NonNull
  public final TextView textPriceStrikethrough;

  @NonNull
  public final TextView textTitle;

  public PriceCardBinding2(@NonNull RelativeLayout rootView, @NonNull TextView badge,
      @NonNull MaterialCardView card, @NonNull LinearLayout content,
      @NonNull TextView textDescription, @NonNull TextView textPrice,
      @NonNull TextView textPriceDescription, @NonNull TextView textPriceStrikethrough,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.card = card;
    this.content = content;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textPriceDescription = textPriceDescription;
    this.textPriceStrikethrough = textPriceStrikethrough;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceCardBinding2 bind(@NonNull View rootView) {
    int id;
    // Example: if badge, card and content are found but text_description is not, id still holds
    // R.id.text_description at the break, so the message names that view and the later lookups
    // never run.
    missingId: {
      id = R.id.badge;
      TextView badge = (TextView) ViewBindings.findChildViewById(rootView, R.id.badge);
      if (badge == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_description);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_price);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_price_description;
      TextView textPriceDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_price_description);
      if (textPriceDescription == null) {
        break missingId;
      }

      id = R.id.text_price_strikethrough;
      TextView textPriceStrikethrough = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_price_strikethrough);
      if (textPriceStrikethrough == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all eight
      // lookups have passed.
      return new PriceCardBinding2((RelativeLayout) rootView, badge, card, content,
          textDescription, textPrice, textPriceDescription, textPriceStrikethrough, textTitle);
    }
    // getResourceName gives the full package:type/entry form of the id and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
