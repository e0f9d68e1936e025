/*
 * Receives a date and asks the owner's presenter for the dates that have entries, filtered by the
 * captured entry's isAboveGoal flag; the answer goes to a DateRangeCallback holding this handler
 * and the date.
 */
package app.core2;

import java.time.LocalDate;

import app.callback.ResultListener;

import net.dordaren.data.entities.GoalProgress;

public final class DateResultHandler implements ResultListener {
    public final DateResultOwner owner;
    public final GoalProgress dayEntry;

    public DateResultHandler(DateResultOwner dateResultOwner, GoalProgress goalProgress) {
        this.owner = dateResultOwner;
        this.dayEntry = goalProgress;
    }

    @Override
    public final void onResult(Object dateObj) {
        // The result must be a LocalDate; any other type raises ClassCastException.
        LocalDate localDate = (LocalDate) dateObj;
        owner.presenter.component.getDefaultRequests().getDatesWithEntries(dayEntry.isAboveGoal, new DateRangeCallback(this, localDate));
    }
}
