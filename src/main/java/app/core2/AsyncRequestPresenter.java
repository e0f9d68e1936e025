/*
 * Declares three ways to send a StatsRequest and get its StatsValue back: blocking, with the
 * result returned, or asynchronous, with the result going to a ResultListener or a TaskCallback.
 * The caller picks TResult through type inference at each call.
 */
package app.core2;

import anonymization.ObserverRegistry;
import app.callback.EventListener;
import app.callback.ResultListener;
import app.callback.TaskCallback;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import billing.PremiumService;

public interface AsyncRequestPresenter extends EventListener, PremiumService.PremiumListener, ObserverRegistry {
    <TRequest extends StatsRequest, TResult extends StatsValue> TResult sendRequestBlocking(TRequest request);

    <TRequest extends StatsRequest, TResult extends StatsValue> void sendRequest(TRequest request, ResultListener<TResult> resultHandler);

    <TRequest extends StatsRequest, TResult extends StatsValue> void sendRequestWithCallback(TRequest request, TaskCallback<TResult> callback);
}
