/*
 * Declares the monthly report controls on top of TimedTaskScheduler: switching reports on or off,
 * setting their delay, reading the switch, and loading the month range and one month's report.
 */
package app.core2;

import java.time.Duration;
import java.time.YearMonth;

import app.callback.PairConsumer;
import net.dordaren.receivers.MonthlyReportCallback;

public interface ReportRequests extends TimedTaskScheduler {

    void setReportsEnabled(boolean showMetricsEnabled);

    void setReportDelay(Duration duration);

    boolean isReportsEnabled();

    void loadReportMonthRange(PairConsumer<YearMonth, YearMonth> callback);

    void loadMonthlyReport(YearMonth month, MonthlyReportCallback resultListener);

}
