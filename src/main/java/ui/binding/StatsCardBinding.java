/*
 * Holds four text views inside a card whose root is a MaterialCardView. The views are supplied
 * through the constructor rather than looked up, and getRoot returns the card itself.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

public final class StatsCardBinding implements ViewBinding {
  @NonNull public final MaterialCardView rootView;

  @NonNull public final TextView textOne;

  @NonNull public final TextView textTwo;

  @NonNull public final TextView textThree;

  @NonNull public final TextView textFour;

  public StatsCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
