/*
 * Holds one StoreBigCardView and five StoreSmallCardView cards under a LinearLayout root, so a
 * caller can fill every card through one object; getRoot returns the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.StoreBigCardView;
import net.dordaren.view.custom_views.StoreSmallCardView;

public final class StoreCardsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StoreBigCardView bigCard;

  /**
   * card1 to card5 share one type; only constructor position decides which view each field holds.
   */
  @NonNull
  public final StoreSmallCardView card1;

  @NonNull
  public final StoreSmallCardView card2;

  @NonNull
  public final StoreSmallCardView card3;

  @NonNull
  public final StoreSmallCardView card4;

  @NonNull
  public final StoreSmallCardView card5;

  /**
   * bigCard comes right after the root, followed by the five small cards in order; all are stored
   * unchanged.
   */
  public StoreCardsBinding(@NonNull LinearLayout rootView, @NonNull StoreBigCardView bigCard,
      @NonNull StoreSmallCardView card1, @NonNull StoreSmallCardView card2,
      @NonNull StoreSmallCardView card3, @NonNull StoreSmallCardView card4,
      @NonNull StoreSmallCardView card5) {
    this.rootView = rootView;
    this.bigCard = bigCard;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
