/*
 * Presenter contract for turning an AI nutrition record, scaled by a multiplier, into values for a
 * finished-analysis handler.
 */
package app.dashboard;

import ai.NutritionRecord;

import app.base.Presenter;
import app.callbacks.AiAnalysisFinishedHandler;

public interface MacrosSource extends Presenter {
    void calculateMacros(NutritionRecord nutritionRecord, float f, AiAnalysisFinishedHandler aiAnalysisFinishedHandler);
}
