/*
 * Handles a finished meal analysis: when the caller gave a non-empty name, the name, photo state
 * and analysis go straight to the listener as an AiAnalysisResult. Otherwise the form presenter
 * first saves its text field values, and a type-0 ResultRouter picks the name and delivers the
 * result.
 */
package app.callbacks;

import android.text.TextUtils;

import java.util.List;

import ai.AiAnalysisResult;
import ai.MealAnalysis;
import app.callback.ResultListener;
import app.photo.PhotoState;

public final class NameCallback implements ResultListener {
    public final FormAiPresenter owner;
    public final String text;
    public final PhotoState user;
    public final AiAnalysisRequest listener;
    public final List items;

    public NameCallback(FormAiPresenter formAiPresenter, String str, PhotoState photoState, AiAnalysisRequest aiAnalysisRequest, List list) {
        this.owner = formAiPresenter;
        this.text = str;
        this.user = photoState;
        this.listener = aiAnalysisRequest;
        this.items = list;
    }

    @Override
    public final void onResult(Object obj) {
        MealAnalysis mealAnalysis = (MealAnalysis) obj;
        String str2 = this.text;
        // TextUtils.isEmpty treats null and an empty string alike, so both take the save path.
        if (!TextUtils.isEmpty(str2)) {
            new AiAnalysisResult();
            AiAnalysisResult analysisResult = new AiAnalysisResult(str2, this.user, mealAnalysis);
            this.listener.onResult(analysisResult);
            return;
        }
        // The router keeps this callback to reach its photo state and listener once the values are
        // saved.
        ResultRouter router = new ResultRouter(0, this, mealAnalysis);
        this.owner.saveTextFieldValues(this.items, router);
    }
}
