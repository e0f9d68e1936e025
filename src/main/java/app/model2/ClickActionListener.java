/*
 * Runs a card's configured callback when the view is clicked, then dismisses that card.
 */
package app.model2;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
	public final DismissibleCard card;

	public final DismissibleCard.Config config;

	public ClickActionListener(DismissibleCard dismissibleCard, DismissibleCard.Config config) {
		this.card = dismissibleCard;
		this.config = config;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		// The callback runs before dismiss, so it still sees the card attached.
		this.config.callback.run();
		this.card.dismiss();
	}
}
