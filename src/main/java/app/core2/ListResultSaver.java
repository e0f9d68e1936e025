/*
 * Stores the received list as the report builder's form entities, then refreshes the callback so
 * that the next step runs with it set.
 */
package app.core2;

import app.callback.Refreshable;

import app.callback.ResultListener;
import app.report.BasicInfoReport.Builder;

import java.util.List;

public final class ListResultSaver implements ResultListener {
    public final Builder builder;
    public final Refreshable callback;

    public ListResultSaver(Builder builder, Refreshable reportFormsStep) {
        this.builder = builder;
        this.callback = reportFormsStep;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        Builder builder = this.builder;
        // The list is stored as given, with no copy and no null check.
        builder.formEntities = list;
        this.callback.refresh();
    }
}
