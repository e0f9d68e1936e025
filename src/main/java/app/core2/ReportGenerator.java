/*
 * Contract for producing a report in a chosen format over two date ranges. The outcome is
 * delivered through a ReportCallback.
 */
package app.core2;

import android.content.Context;

import app.reports.ReportCallback;
import app.reports.ReportFormat;

import net.dordaren.data.entities.DateRange;

public interface ReportGenerator {
    void generate(Context context, ReportFormat format, DateRange dateRange, DateRange dateRange2, ReportCallback callback);
}
