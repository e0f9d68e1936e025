/*
 * Applies a finished AI nutrition analysis to the form screen, then logs an analytics event that
 * describes the run. onResult takes the set of form values produced for the analysis. It switches
 * the activity into AI mode, replaces the entry's ingredients, upserts each value and refreshes
 * the list before releasing the orientation lock. It then fills a Bundle with bucketed labels,
 * using the request data held by the parent reporter and the nutrition record, and sends it as
 * "ai_analysis_finished_success".
 */
package app.callbacks;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.photo.PhotoState;
import ai.AiAnalysisResult;
import ai.NutritionRecord;

import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.Ingredient;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.FormAiListener;

public final class AiAnalysisFinishedHandler implements ResultListener {
    public final NutritionRecord analysis;
    public final AiErrorReporter parent;

    public AiAnalysisFinishedHandler(AiErrorReporter aiAnalysisHelper, NutritionRecord nutritionRecord) {
        this.parent = aiAnalysisHelper;
        this.analysis = nutritionRecord;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        List<Ingredient> list = this.analysis.ingredients;
        // The activity is reached through the parent's request listener, which must be a
        // FormAiListener or this cast throws.
        FormAiActivity formAiActivity = ((FormAiListener) this.parent.request.listener).activity;
        formAiActivity.aiMode = true;
        formAiActivity.analysisState = FormAiActivity.AnalysisState.NONE;
        formAiActivity.entry = formAiActivity.entry.withIngredients(list).withAiSource();
        // obj must be a Set of FormValue. Every element is upserted before the single
        // refreshAdapter call, so the list redraws once.
        Iterator it = ((Set) obj).iterator();
        while (it.hasNext()) {
            formAiActivity.upsertFormValue((FormValue) it.next());
        }
        formAiActivity.refreshAdapter();
        formAiActivity.showAllQuickActions = true;
        // Unlock the screen orientation
        formAiActivity.setRequestedOrientation(-1);
        AiAnalysisResult result = this.parent.result;
        // Milliseconds elapsed since the parent's startTime. Only the range string from
        // formatDurationRange is logged, not the exact time.
        long currentTimeMillis = System.currentTimeMillis() - this.parent.startTime;
        Bundle bundle = new Bundle();
        bundle.putString("time", FormAiPresenter.formatDurationRange(currentTimeMillis));
        PhotoState photoState = result.ingredient;
        String str = result.name;
        boolean z = photoState != null;
        boolean isEmpty = TextUtils.isEmpty(str);
        // TextUtils.isEmpty treats null and "" alike. A photo with no name gives "only_photo", a
        // photo with a name gives "photo+description", neither gives "nothing", and a name alone
        // gives "only_description".
        bundle.putString("value", z ? isEmpty ? "only_photo" : "photo+description" : isEmpty ? "nothing" : "only_description");
        bundle.putString("photo_count", result.ingredient == null ? "no_photo" : "has_photo");
        if (!TextUtils.isEmpty(str)) {
            int length = str.length();
            // Buckets the description length. For example, a 60-character name fails the checks up
            // to 50 and passes length <= 75, giving "has_description_51-75".
            bundle.putString("state", "has_description_" + (length > 0 ? length <= 25 ? "1-25" : length <= 50 ? "26-50" : length <= 75 ? "51-75" : length <= 100 ? "76-100" : length <= 150 ? "101-150" : length <= 200 ? "151-200" : length <= 300 ? "201-300" : length <= 500 ? "301-500" : length <= 1000 ? "501-1000" : "1001 or more" : "n/a"));
        } else {
            bundle.putString("state", "no_description");
        }
        NutritionRecord nutritionRecord = this.analysis;
        bundle.putString("type", result.analysis != null ? "has_previous_analysis" : "no_previous_analysis");
        // Calories are bucketed with step 100 and the three macronutrients with step 10 by
        // formatNumberRange, so exact amounts are never logged.
        bundle.putString("param_1", "calories_" + FormAiPresenter.formatNumberRange(nutritionRecord.calories, 100));
        bundle.putString("param_2", "carbs_" + FormAiPresenter.formatNumberRange(nutritionRecord.carbs, 10));
        bundle.putString("param_3", "proteins_" + FormAiPresenter.formatNumberRange(nutritionRecord.proteins, 10));
        bundle.putString("param_4", "fats_" + FormAiPresenter.formatNumberRange(nutritionRecord.fats, 10));
        Integer num = nutritionRecord.healthScore;
        // Unlike the other nutrients, the health score is logged as its exact number, or as "n/a"
        // when it is null.
        bundle.putString("param_5", "health_score_" + (num != null ? String.valueOf(num) : "n/a"));
        ErrorReporter.logEvent(bundle, "ai_analysis_finished_success");
    }
}
