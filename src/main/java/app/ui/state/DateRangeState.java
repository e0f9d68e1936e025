package app.ui.state;

import java.time.LocalDate;

/**
 * State of the day selection sheet: today's and yesterday's dates, and the request code from
 * BaseState.
 */
public class DateRangeState extends BaseState {

    public LocalDate today;
    public LocalDate yesterday;

}
