/*
 * Handles the outcome of the retry made after an access denial. It logs whether the retry
 * succeeded or failed, then forwards the result to the AiCallback of the AiSubmitCallback that
 * started it. It never sends again, which limits a request to two attempts.
 */
package app.ai;

import ai.MealAnalysis;

import app.callback.ResultCallback;

import net.dordaren.data.exceptions.AiException;

public final class RetryCallback implements ResultCallback {

    public final AiSubmitCallback owner;

    public RetryCallback(AiSubmitCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Object aiException) {
        AiException exception = (AiException) aiException;
        com.google.gson.internal.SingleParamEventLogger.log("type", "error", "ai_analysis_retry_due_access_denied");

        owner.callback.onError(exception);
    }

    @Override
    public final void onSuccess(Object object) {
        MealAnalysis analysis = (MealAnalysis) object;

        com.google.gson.internal.SingleParamEventLogger.log("type", "success", "ai_analysis_retry_due_access_denied");

        owner.callback.onSuccess(analysis);
    }
}
