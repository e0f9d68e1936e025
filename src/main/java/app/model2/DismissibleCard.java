/*
 * Holds the views of a card shown inside a container and removes it on demand. ClickActionListener
 * and TouchHideListener both call dismiss. Config pairs display text and an icon with the callback
 * to run on click.
 */
package app.model2;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

public final class DismissibleCard {
	public static final Config DEFAULT_CONFIG = new Config<>();

	public int marginStart;

	public int marginTop;

	public int marginEnd;
	public ViewGroup container;
	public LinearLayout layout;
	public MaterialCardView card;

	public final void dismiss() {
		ViewGroup viewGroup2 = this.container;
		// Dismissing is a no-op when the card is already detached or no container is set, so
		// repeated calls do nothing.
		if (this.card.getParent() == null || viewGroup2 == null) {
			return;
		}
		viewGroup2.removeView(this.card);
		// After the card is removed, the whole container is set to GONE (8).
		viewGroup2.setVisibility(8);
	}

	public static final class Config<T> {
		public String text;
		public int iconRes;
		public Callback<T> callback;

		public Config() {
		}

		public Config(String str, int iconRes, Callback callback) {
			this.text = str;
			this.iconRes = iconRes;
			this.callback = callback;
		}
	}

	public interface Callback<T> {
		public void run();
	}
}
