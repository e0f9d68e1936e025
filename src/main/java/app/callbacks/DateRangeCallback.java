/*
 * Takes the DateTimeRange found for the handler's date-time and resets the timer to an EatingState
 * covering that range.
 */
package app.callbacks;

import net.dordaren.data.entities.DateTimeRange;

import app.callback.ResultListener;
import fasting.EatingState;

public final class DateRangeCallback implements ResultListener {

	public final DateRangeResultCallback owner;

	public DateRangeCallback(DateRangeResultCallback resultCallback) {
		this.owner = resultCallback;
	}

	@Override
	public final void onResult(Object o) {
		DateTimeRange range = (DateTimeRange) o;

		owner.owner.parent.callback.timer.resetState(
				new EatingState(
						range.getFrom(),
						range.getTo(),
						owner.owner.dateTime));
	}
}
