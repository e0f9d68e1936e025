package app.core2;

import stats.ReportStats;

public final class ReportMapCallback implements app.callback.ResultCallback {
    public final app.listeners.ReportResultCallback callback;

    public ReportMapCallback(app.listeners.ReportResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        ReportStats.Result reportResult = (ReportStats.Result) result;
        int id = ReportsModule.ID;
        // Only the values of the report result are forwarded. The result must be a
        // ReportStats.Result.
        this.callback.onResult(reportResult.values);
    }
}
