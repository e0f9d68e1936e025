/*
 * Stores the loaded list as the report builder's reminderIssues and then refreshes the next step,
 * so that step sees the field already set.
 */
package app.core2;

import app.callback.Refreshable;

import java.util.List;

import app.callback.ResultListener;
import app.report.BasicInfoReport;

public final class ResultListCallback implements ResultListener {
    public final BasicInfoReport.Builder target;
    public final Refreshable next;

    public ResultListCallback(BasicInfoReport.Builder target, Refreshable next) {
        this.target = target;
        this.next = next;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        List list = (List) obj;
        target.reminderIssues = list;
        next.refresh();
    }
}
