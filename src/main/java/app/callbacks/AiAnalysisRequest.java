/*
 * Starts AI analysis when a result arrives. It logs an "ai_analysis_started" event tagged with
 * this request's source, then hands the result to the analyzer module. An AiErrorReporter goes
 * with it, carrying this request, the start time and the result, so a failure can be reported with
 * its elapsed time.
 */
package app.callbacks;

import android.os.Bundle;

import ai.AiAnalysisResult;

import app.analytics.ErrorReporter;
import app.di2.Modules;
import app.callback.ResultListener;

import app.ai.AiAnalyzer;

public final class AiAnalysisRequest implements ResultListener<AiAnalysisResult> {

    public final String source;
    public final AppComponent.ViewMarker listener;
    public final float scale;

    public AiAnalysisRequest(FormAiPresenter presenter, String source, AppComponent.ViewMarker listener, float scale) {
        this.source = source;
        this.listener = listener;
        this.scale = scale;
    }

    @Override
    public final void onResult(AiAnalysisResult result) {
        // Taken before the log call, so the elapsed time the error reporter computes covers the
        // analysis.
        long startTime = System.currentTimeMillis();
        Bundle extras = new Bundle();
        extras.putString("source", source);
        ErrorReporter.logEvent(extras, "ai_analysis_started");

        Modules.get(AiAnalyzer.class).analyze(result, new AiErrorReporter(this, startTime, result));
    }
}
