/*
 * Drives three option cards from a CardState. bindViews stores the binding and gives each card its
 * own click listener carrying this adapter. bindState then styles all three cards alike for
 * elevation, background, text and icon color and enabled state, and shows or hides only the
 * history card. bindViews has to run first, since bindState reads the stored binding.
 */
package app.ui4;

import com.google.android.material.card.MaterialCardView;

import net.dordaren.R;
import ui.binding.ChoiceButtonsBinding;
import app.listeners.AboutDebugNavClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.ViewClickListener;
import app.util2.DrawableUtils;

public final class TagCardAdapter extends BasePresenter<ChoiceButtonsBinding, TagCardAdapter.CardState> {
  /**
   * Receives the card taps; it is final, so one adapter serves one listener.
   */
  public final ItemActionListener listener;

  public static final class CardState {
    /**
     * Elevated, theme colors, enabled, with the history card hidden.
     */
    public static final CardState DEFAULT = new CardState(true, false, true, false);

    public final boolean elevated;

    public final boolean alwaysColors;

    public final boolean enabled;

    /**
     * Controls only the history card; bindState never hides the gallery and describe cards.
     */
    public final boolean visible;

    /**
     * Values are fixed after construction; a new look means passing a new CardState to bindState.
     */
    public CardState(boolean elevated, boolean alwaysColors, boolean enabled, boolean visible) {
      this.elevated = elevated;
      this.alwaysColors = alwaysColors;
      this.enabled = enabled;
      this.visible = visible;
    }
  }

  /**
   * The option cards: gallery (onDelete), history (onEdit) and describe (onToggle).
   */
  public interface ItemActionListener {
    void onDelete();

    void onEdit();

    void onToggle();
  }

  public TagCardAdapter(ItemActionListener itemActionListener) {
    this.listener = itemActionListener;
  }

  public final void bindViews(ChoiceButtonsBinding choiceButtonsBinding) {
    this.binding = choiceButtonsBinding;
    choiceButtonsBinding.buttonGallery.setOnClickListener(new ViewClickListener(3, this));
    choiceButtonsBinding.buttonHistory.setOnClickListener(new NavigationClickListener(4, this));
    choiceButtonsBinding.buttonDescribe.setOnClickListener(new AboutDebugNavClickListener(5, this));
  }

  public final void bindState(CardState cardState) {
    setData(cardState);
    boolean elevated = cardState.elevated;
    boolean enabled = cardState.enabled;
    boolean alwaysColors = cardState.alwaysColors;
    // With elevation off the cards get 0 px, otherwise the low_elevation dimension converted to
    // pixels for the current context.
    int dimensionPixels = elevated ? DrawableUtils.getDimensionPixels(R.dimen.low_elevation, getContext()) : 0;
    MaterialCardView buttonGallery = ((ChoiceButtonsBinding) this.binding).buttonGallery;
    float elevation = dimensionPixels;
    buttonGallery.setCardElevation(elevation);
    ((ChoiceButtonsBinding) this.binding).buttonHistory.setCardElevation(elevation);
    ((ChoiceButtonsBinding) this.binding).buttonDescribe.setCardElevation(elevation);
    // alwaysColors picks fixed white cards with black text and icons instead of the
    // foreground_element and black resources.
    int color = getContext().getColor(alwaysColors ? R.color.always_white : R.color.foreground_element);
    ((ChoiceButtonsBinding) this.binding).buttonGallery.setCardBackgroundColor(color);
    ((ChoiceButtonsBinding) this.binding).buttonHistory.setCardBackgroundColor(color);
    ((ChoiceButtonsBinding) this.binding).buttonDescribe.setCardBackgroundColor(color);
    int color2 = getContext().getColor(alwaysColors ? R.color.always_black : R.color.black);
    ((ChoiceButtonsBinding) this.binding).textGallery.setTextColor(color2);
    ((ChoiceButtonsBinding) this.binding).textHistory.setTextColor(color2);
    ((ChoiceButtonsBinding) this.binding).textDescribe.setTextColor(color2);
    // Icons are tinted with the same color chosen for the labels.
    int color3 = getContext().getColor(alwaysColors ? R.color.always_black : R.color.black);
    ((ChoiceButtonsBinding) this.binding).iconGallery.setColorFilter(color3);
    ((ChoiceButtonsBinding) this.binding).iconHistory.setColorFilter(color3);
    ((ChoiceButtonsBinding) this.binding).iconDescribe.setColorFilter(color3);
    ((ChoiceButtonsBinding) this.binding).buttonGallery.setEnabled(enabled);
    ((ChoiceButtonsBinding) this.binding).buttonDescribe.setEnabled(enabled);
    ((ChoiceButtonsBinding) this.binding).buttonHistory.setEnabled(enabled);
    ((ChoiceButtonsBinding) this.binding).buttonHistory.setVisibility(!cardState.visible ? 8 : 0);
  }
}
