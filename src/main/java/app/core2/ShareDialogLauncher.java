package app.core2;

import android.content.Context;

import app.listeners.ReportResultCallback;
import app.stats2.ReportType;
import net.dordaren.data.entities.DateRange;

/**
 * Builds the data of a report for a date range, next to the range it is compared with.
 */
public interface ShareDialogLauncher {
    void launch(Context context, ReportType reportType, DateRange dateRange, DateRange comparisonRange, ReportResultCallback reportResultCallback);
}
