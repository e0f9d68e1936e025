/*
 * Stores a List result as the report builder's entries and then lets the entries step proceed, so
 * the step always runs after the entries are set.
 */
package app.core2;

import app.callback.ResultListener;
import app.report.BasicInfoReport;

import java.util.List;

public final class ListResultCallback implements ResultListener {
    public final BasicInfoReport.Builder builder;
    public final BasicInfoReportLoader$EntriesStep step;

    public ListResultCallback(BasicInfoReport.Builder builder, BasicInfoReportLoader$EntriesStep step) {
        this.builder = builder;
        this.step = step;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        this.builder.entries = list;
        this.step.proceed();
    }
}
