/*
 * Holds a title TextView and two MaterialCardViews under a LinearLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

public final class TwoCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final TextView title;

  /**
   * title comes before the cards in the parameters; card1 and card2 share a type, so only their
   * position fixes which is which.
   */
  public TwoCardBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull MaterialCardView card1, @NonNull MaterialCardView card2) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
