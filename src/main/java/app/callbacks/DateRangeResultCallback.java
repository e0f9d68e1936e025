/*
 * Sets the timer state once an accept/decline answer arrives. Accepting starts a
 * TimeToStartFastingState at the range start; otherwise it looks up fasts from the handler's
 * date-time and hands them to DateRangeCallback.
 */
package app.callbacks;

import java.time.LocalDateTime;

import net.dordaren.data.entities.DateTimeRange;

import app.callback.ResultListener;
import fasting.TimeToStartFastingState;

public final class DateRangeResultCallback implements ResultListener {

	public final DateTimeRangeHandler owner;
	public final DateTimeRange range;

	public DateRangeResultCallback(DateTimeRangeHandler dateTimeRangeHandler, DateTimeRange range) {
		this.owner = dateTimeRangeHandler;
		this.range = range;
	}

	@Override
	public final void onResult(Object o) {
		Boolean accepted = (Boolean) o;

		LocalDateTime startTime = owner.dateTime;
		// Boolean.TRUE.equals treats a null answer the same as a decline.
		if (Boolean.TRUE.equals(accepted)) {
			owner.parent.callback.timer.resetState(
					new TimeToStartFastingState(range.getFrom(),
							startTime));
		} else {
			owner.parent.callback.timer.getFastingPresenter().loadFastsInRange(startTime, new DateRangeCallback(this));
		}
	}
}
