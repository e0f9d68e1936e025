/*
 * Declares a presenter over a dual-button binding whose model holds a time, a date and an isSet
 * flag.
 */
package app.ui4;

import java.time.LocalDate;
import java.time.LocalTime;

import ui.binding.DualButtonBinding;

public final class DateTimeSection extends BasePresenter<DualButtonBinding, DateTimeSection.DateTimeModel> {

    public static final class DateTimeModel {

        public LocalTime time;
        public LocalDate date;
        public boolean isSet;
    }

    public PaywallContainer listener;
}
