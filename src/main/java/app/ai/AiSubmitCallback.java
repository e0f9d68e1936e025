/*
 * Receives the outcome of the first send made by AiService.submit and relays it to the caller's
 * AiCallback. Successes and most errors pass straight through, but an access-denied error leads to
 * a second send.
 */
package app.ai;

import ai.AiServerRequest;
import ai.MealAnalysis;

import app.callback.ResultCallback;

import okhttp3.MediaType;

import net.dordaren.data.exceptions.AccessDeniedAiException;
import net.dordaren.data.exceptions.AiException;

public final class AiSubmitCallback implements ResultCallback {

    public final AiService service;

    public final AiCallback callback;

    public final AiServerRequest request;

    public AiSubmitCallback(AiService aiService, AiCallback aiCallback,
                            AiServerRequest aiServerRequest) {
        service = aiService;
        callback = aiCallback;
        request = aiServerRequest;
    }

    @Override
    public final void onError(Object aiExceptionObject) {
        AiException aiException = (AiException) aiExceptionObject;
        boolean isAccessDenied = aiException instanceof AccessDeniedAiException;
        if (isAccessDenied) {
            // Retries the request once when access was denied.
            RetryCallback retryCallback = new RetryCallback(this);
            MediaType mediaType = AiService.JSON_MEDIA_TYPE;
            // The retry reports through RetryCallback, which forwards its outcome to the same
            // AiCallback without sending again, so a request goes out at most twice.
            service.sendRequest(request, true, retryCallback);
        } else {
            callback.onError(aiException);
        }
    }

    @Override
    public final void onSuccess(Object object) {
        MealAnalysis successAnalysis = (MealAnalysis) object;

        callback.onSuccess(successAnalysis);
    }
}
