/*
 * Holds four StoreSmallCardView cards under a LinearLayout root so a caller can fill each card
 * through one object; getRoot returns that root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.StoreSmallCardView;

public final class StoreSmallCardsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StoreSmallCardView card1;

  @NonNull
  public final StoreSmallCardView card2;

  @NonNull
  public final StoreSmallCardView card3;

  @NonNull
  public final StoreSmallCardView card4;

  /**
   * All four parameters share one type; their order alone decides card1 to card4, and each is
   * stored unchanged.
   */
  public StoreSmallCardsBinding(@NonNull LinearLayout rootView,
      @NonNull StoreSmallCardView card1, @NonNull StoreSmallCardView card2,
      @NonNull StoreSmallCardView card3, @NonNull StoreSmallCardView card4) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
