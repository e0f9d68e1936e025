/*
 * Contract for starting analysis of an AiAnalysisResult and reporting through an AiErrorReporter.
 */
package app.ai;

import ai.AiAnalysisResult;

import app.callbacks.AiErrorReporter;

public interface AiAnalyzer {

    void analyze(AiAnalysisResult aiAnalysisResult, AiErrorReporter aiErrorReporter);
}
