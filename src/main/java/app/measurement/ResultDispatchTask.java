/*
 * Runnable that prepares the host's measurement service, then routes the binding. A non-null
 * result goes to handleResult; otherwise handleNullResult receives the binding's own request along
 * with this task's request.
 */
package app.measurement;

public final class ResultDispatchTask implements Runnable {
    public final TrendBinding binding;
    public final ServiceHost host;
    public final ServiceRequest request;

    public ResultDispatchTask(ServiceHost serviceHost, TrendBinding trendBinding, ServiceRequest serviceRequest) {
        this.binding = trendBinding;
        this.request = serviceRequest;
        this.host = serviceHost;
    }

    @Override
    public final void run() {
        MeasurementService2 measurement = this.host.measurement;
        measurement.prepare();
        TrendBinding trendBinding = this.binding;
        if (trendBinding.getResult() != null) {
            measurement.handleResult(trendBinding, this.request);
        } else {
            measurement.handleNullResult(trendBinding.request, this.request);
        }
    }
}
