/*
 * Groups a titled card section: the LinearLayout root, its title TextView, a MaterialCardView and
 * a nested ChoiceButtonsBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

public final class CardWithHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ChoiceButtonsBinding holder;

  @NonNull
  public final TextView title;

  /**
   * The title is second in the parameter list but last among the fields, so callers must follow
   * this order; TextView and MaterialCardView differ in type, so a swapped pair does not compile.
   */
  public CardWithHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull MaterialCardView card, @NonNull ChoiceButtonsBinding holder) {
    this.rootView = rootView;
    this.card = card;
    this.holder = holder;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
