/*
 * Takes the outcome of request building. A build error goes straight to RequestBuilderCallback's
 * ResultCallback, while a built Request is enqueued on AiService's shared OkHttp client, with the
 * reply handled by ResponseCallbackAdapter.
 */
package app.ai;

import app.callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import net.dordaren.data.exceptions.AiException;

public final class ServiceRequestCallback implements ResultCallback {

    public final RequestBuilderCallback owner;

    public ServiceRequestCallback(RequestBuilderCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Object aiException) {
        AiException exception = (AiException) aiException;

        owner.callback.onError(exception);
    }

    @Override
    public final void onSuccess(Object onSuccessCallback) {
        Request successCallback = (Request) onSuccessCallback;
        OkHttpClient httpClient = owner.service.httpClient;
        httpClient.getClass();
        Intrinsics.checkNotNullParameter(successCallback, "request");
        // enqueue returns at once; the response arrives later on an OkHttp worker thread.
        httpClient.newCall(successCallback).enqueue(new ResponseCallbackAdapter(this));
    }
}
