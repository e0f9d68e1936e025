/*
 * Routes one result down one of two paths chosen by type, with owner and data read as different
 * types on each path. Type 0 finishes the meal-analysis flow begun by NameCallback; every other
 * type turns an incoming list into pairs from a store header.
 */
package app.callbacks;

import android.text.TextUtils;

import java.util.List;

import ai.AiAnalysisResult;
import ai.MealAnalysis;
import app.callback.ResultListener;
import app.core2.StoreHeaderManager;
import app.core2.TagPairFilter;
import app.listeners.MultiResultHandler2;
import app.photo.PhotoState;
import app.ui.binding.UtilsHelper;

import net.dordaren.data.entities.StorePack;
import net.dordaren.data.entities.TextFieldValue;

public final class ResultRouter implements ResultListener {
    public final int type;
    public final Object owner;
    public final Object data;

    public ResultRouter(int type, Object owner, Object data) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    // Type 0 takes the meal name from a text field; any other type filters the header's items.
    @Override
    public final void onResult(Object obj) {
        switch (type) {
            case 0: {
                TextFieldValue value = (TextFieldValue) obj;
                AiAnalysisResult aiAnalysisResultC = new AiAnalysisResult();
                NameCallback callback = (NameCallback) this.owner;
                PhotoState photoState = callback.user;
                MealAnalysis mealAnalysis = (MealAnalysis) this.data;
                // The default name comes from a freshly built AiAnalysisResult; a saved text field
                // replaces it only when its text is neither null nor empty.
                AiAnalysisResult defaultResult = new AiAnalysisResult(aiAnalysisResultC.name, photoState, mealAnalysis);
                if (value != null) {
                    String text = value.getText();
                    if (!TextUtils.isEmpty(text)) {
                        defaultResult = new AiAnalysisResult(text, photoState, mealAnalysis);
                    }
                }
                // The result goes to the listener held by the NameCallback, completing that
                // callback's flow.
                callback.listener.onResult(defaultResult);
                return;
            }
            default: {
                // The incoming list becomes a TagPairFilter; the pairs it makes of the header's items
                // (those it does not drop) go to the handler.
                List list = (List) obj;
                // On this path owner must be a StoreHeaderManager and data a MultiResultHandler2,
                // otherwise the casts throw ClassCastException.
                StorePack header = ((StoreHeaderManager) this.owner).getConfig();
                ((MultiResultHandler2) this.data).onResult(UtilsHelper.mapNotNull(header.groupedItems, new TagPairFilter(list)));
                return;
            }
        }
    }
}
