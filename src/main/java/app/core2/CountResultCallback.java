/*
 * Stores an Integer count result as the report builder's entryCount and then refreshes the step,
 * so the step runs with the count already set.
 */
package app.core2;

import app.callback.Refreshable;

import app.callback.ResultListener;
import app.report.BasicInfoReport;

public final class CountResultCallback implements ResultListener {
    public final BasicInfoReport.Builder builder;
    public final Refreshable step;

    public CountResultCallback(BasicInfoReport.Builder builder, Refreshable step) {
        this.builder = builder;
        this.step = step;
    }

    @Override
    public final void onResult(Object obj) {
        Integer integer = (Integer) obj;
        this.builder.entryCount = integer;
        this.step.refresh();
    }
}
