/*
 * Receives the encoded photo thumbnail, or null when the entry has no photo, and turns the entry
 * into an AiServerRequest. The request carries the Android platform, the current language code,
 * the entry's name as description, the thumbnail as image and any earlier analysis as JSON. It is
 * then submitted through whichever AiRequestSender the module registry returns.
 */
package app.ai;

import ai.AiAnalysisResult;
import ai.AiServerRequest;
import ai.MealAnalysis;

import app.callback.ResultListener;
import app.callbacks.AiErrorReporter;
import app.analytics.ErrorReporter;
import app.di2.Modules;
import app.util2.LocaleUtils;

import android.os.Handler;

import java.time.format.DateTimeFormatter;

import org.json.JSONException;

public final class AnalysisResultHandler implements ResultListener {

    public final AiAnalysisResult originalRequest;

    public final AiErrorReporter callback;

    public final Handler handler;

    public AnalysisResultHandler(DefaultAiAnalyzer defaultAiAnalyzer, AiAnalysisResult aiAnalysisResult, Handler handler, AiErrorReporter aiErrorReporter) {
        originalRequest = aiAnalysisResult;
        this.handler = handler;
        callback = aiErrorReporter;
    }

    @Override
    public final void onResult(Object thumbnail) {
        String base64Thumbnail = (String) thumbnail;
        AiServerRequest request = new AiServerRequest();
        request.setPlatformAndroid();
        request.setLanguage(LocaleUtils.getLanguageCode());

        AiAnalysisResult originalRequest = this.originalRequest;

        request.setDescription(originalRequest.name);
        request.setImageBase64(base64Thumbnail);

        MealAnalysis previousAnalysis = originalRequest.analysis;

        DateTimeFormatter formatter2 = DefaultAiAnalyzer.isoDate;

        String json;

        // If converting the earlier analysis fails, the error is reported and the request goes out
        // without a previous analysis.
        if (previousAnalysis != null) {
            try {
                json = previousAnalysis.toJson().toString();

            } catch (JSONException e) {
                ErrorReporter.report(e);
                json = null;
            }
        } else {
            json = null;
        }

        request.setPreviousMealAnalysis(json);

        // With a null thumbnail the name is the only input, so AiService.submit rejects the
        // request when the name is empty.
        Modules.get(AiRequestSender.class).submit(request, new AiCallback(this));
    }
}
