/*
 * Turns the App Check token into an OkHttp POST. The AiServerRequest is serialized with the
 * service's Gson and sent as JSON to the URL stored in preferences, and the built request goes to
 * ServiceRequestCallback, which enqueues it. A failure while building is reported and surfaces as
 * an OtherAiException through that same ServiceRequestCallback, so the owner's ResultCallback sees
 * it.
 */
package app.ai;

import ai.AiServerRequest;

import app.analytics.ErrorReporter;
import app.di2.AppPreferences;
import app.callback.ResultCallback;
import app.callback.ResultListener;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import net.dordaren.data.exceptions.OtherAiException;

public final class RequestBuilderCallback implements ResultListener {

    public final AiService service;

    public final AiServerRequest request;

    /**
     * Receives the final MealAnalysis or AiException; ServiceRequestCallback and
     * ResponseDispatchTask reach it through their owner chain.
     */
    public final ResultCallback callback;

    public RequestBuilderCallback(AiService service, AiServerRequest request, ResultCallback callback) {
        this.service = service;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object appCheckTokenObj) {
        String appCheckToken = (String) appCheckTokenObj;
        AiService service = this.service;
        AiServerRequest request = this.request;
        ServiceRequestCallback callbackAdapter = new ServiceRequestCallback(this);
        MediaType mediaType = AiService.JSON_MEDIA_TYPE;
        try {
            String json = service.gson.toJson(request);
            Request.Builder builder = new Request.Builder();
            // The server's address is a setting; without it no request is built.
            String serverUrl = AppPreferences.read(AppPreferences.aiServerUrl);
            if (serverUrl == null) {
                throw new IllegalStateException("AI server address is not set.");
            }
            builder.url(serverUrl);
            // A null token leaves the App Check header off, and the request is still built.
            if (appCheckToken != null) {
                builder.addHeader("X-Firebase-AppCheck", appCheckToken);
            }
            builder.method("POST", RequestBody.create(json, AiService.JSON_MEDIA_TYPE));
            Request okRequest = builder.build();
            callbackAdapter.onSuccess(okRequest);
        } catch (Exception e) {
            // Any exception lands here, including the missing-address IllegalStateException, so a
            // build failure still ends in a callback; the original exception goes only to the
            // error reporter.
            ErrorReporter.report(e);
            callbackAdapter.onError(new OtherAiException("Request building failed."));
        }
    }
}
