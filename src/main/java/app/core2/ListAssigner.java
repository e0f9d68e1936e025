/*
 * One stage of building a BasicInfoReport: it stores the loaded list as the builder's fileInfos,
 * then calls the next step. The assignment happens before refresh, so the next step already finds
 * the list on the builder.
 */
package app.core2;

import app.callback.Refreshable;

import java.util.List;

import app.callback.ResultListener;
import app.report.BasicInfoReport;

public final class ListAssigner implements ResultListener {
    public final BasicInfoReport.Builder builder;
    public final Refreshable next;

    public ListAssigner(BasicInfoReport.Builder builder, Refreshable next) {
        this.builder = builder;
        this.next = next;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        this.builder.fileInfos = list;
        this.next.refresh();
    }
}
