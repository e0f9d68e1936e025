package app.ui.state;

import java.time.LocalDate;

/**
 * Start and end dates; extending BaseState also gives it a kind.
 */
public class DateRangeState extends BaseState {

    public LocalDate startDate;
    public LocalDate endDate;

}
