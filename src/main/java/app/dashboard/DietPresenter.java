/*
 * Starts the macro calculation by asking EntrySaver to save an entry with a MacrosCallback as the
 * listener. That callback holds the meal, multiplier and handler, and the handler's result arrives
 * later through it, not from this call.
 */
package app.dashboard;

import ai.NutritionRecord;

import app.base.BaseController;
import app.base.Presenter;
import app.callbacks.AiAnalysisFinishedHandler;
import app.core2.EntrySaver;
import app.di2.Modules;

import java.util.Collections;
import java.util.List;

public class DietPresenter extends BaseController implements MacrosSource {
    @Override // app.dashboard.MacrosSource
    public final void calculateMacros(NutritionRecord nutritionRecord, float f, AiAnalysisFinishedHandler aiAnalysisFinishedHandler) {
        Modules.get(EntrySaver.class).saveEntry(new MacrosCallback(this, nutritionRecord, f, aiAnalysisFinishedHandler));
    }

    @Override // app.base.BaseController
    public final List<Presenter> getDependencies() {
        return Collections.EMPTY_LIST;
    }
}
