/*
 * Binds a date and a whole-hour goal to a five-text layout; DateState has no equals override, so
 * instances compare by identity.
 */
package app.ui4;

import java.time.LocalDate;

import ui.binding.FiveTextBinding;

public final class DateStateBinder extends BasePresenter<FiveTextBinding, DateStateBinder.DateState> {

    public static final class DateState {
        public LocalDate date;
        public int goalHours;
    }
}
