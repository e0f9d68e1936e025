/*
 * Copies a compound button's checked state onto a TogglableCardView, whose setChecked also sets
 * the card's own switch.
 */
package app.views;

import android.widget.CompoundButton;

public final class CardCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final TogglableCardView cardView;

    public CardCheckListener(TogglableCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.cardView.setChecked(isChecked);
    }
}
