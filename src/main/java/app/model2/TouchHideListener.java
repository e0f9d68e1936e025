/*
 * Dismisses a card as soon as a touch begins on the view it is attached to.
 */
package app.model2;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public final class TouchHideListener implements View.OnTouchListener {
	public final DismissibleCard card;

	public TouchHideListener(DismissibleCard dismissibleCard) {
		this.card = dismissibleCard;
	}

	@Override // android.view.View.OnTouchListener
	@SuppressLint({"ClickableViewAccessibility"})
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		// Action 0 is ACTION_DOWN. Every event returns true and is consumed, so the view's own
		// click handling never sees it.
		if (motionEvent.getAction() == 0) {
			this.card.dismiss();
			return true;
		}
		return true;
	}
}
