/*
 * Shared text for every holiday display. Title and header both come from the subclass's
 * getSaleName, label and subtitle read the last-chance string, and the tagline reads the
 * limited-time string. No badge text is given, and drawables and theme colours are left to each
 * subclass.
 */
package app.offer;

import android.content.Context;

import net.dordaren.R;
import net.dordaren.view.activities.MainActivity;

import app.display.OfferDisplay;

public abstract class HolidayOfferBase extends OfferDisplay {
	@Override
	public final String getTitle(Context theCtx) {
		return this.getSaleName(theCtx);
	}

	@Override
	public final String getLabel(Context theCtx) {
		return theCtx.getString(R.string.last_chance);
	}

	@Override
	public final String getTagline(Context theCtx) {
		return theCtx.getString(R.string.limited_time_offer);
	}

	@Override
	public final String getHeaderTitle(MainActivity theCtx) {
		return this.getSaleName(theCtx);
	}

	@Override
	public final String getSubtitle(MainActivity theCtx) {
		return theCtx.getString(R.string.last_chance);
	}

	@Override
	public final String getBadgeText(MainActivity theCtx) {
		return null;
	}

	public HolidayOfferBase() {
		super(0);
	}
}
