/*
 * Routes a result to one of three handlers by type code: updating a form text field, loading drink
 * entries for a goal check, or reporting whether a badge's goal is accomplished. The second
 * constructor fixes code 2 and stores the badge and callback, so callers of that path pass no
 * code. Any code other than 0 or 1 takes the badge path.
 */
package app.listeners;

import android.text.TextUtils;

import java.util.List;

import app.callback.ResultListener;
import app.core2.GoalAchievementCallback;
import app.goals2.GoalBadge;
import app.stats.GoalAccomplishedCallback;
import app.stats.RequestHandler;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.TextFieldValue;
import net.dordaren.view.activities.FormAiActivity;

public final class ResultDispatcher4 implements ResultListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public ResultDispatcher4(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        switch (this.type) {
            case 0:
                TextFieldValue value = (TextFieldValue) obj;
                String question = (String) this.extra;
                FormAiActivity activity = (FormAiActivity) this.target;
                // A null field value is ignored and leaves the form untouched.
                if (value != null) {
                    // An empty or null question clears the field; otherwise the question becomes
                    // its value.
                    activity.onItemChanged(TextUtils.isEmpty(question) ? value.withEmptyValue() : value.withValue(question));
                    // In AI mode every accepted change also starts a new description analysis.
                    if (activity.aiMode) {
                        activity.runAnalysis(null, "description");
                    }
                    return;
                }
                return;
            case 1:
                List drinkEntries = (List) obj;
                // Hands this dispatcher and the received entries to the callback that runs once
                // the drink entries are loaded.
                RequestHandler.dataRequests().loadEntities(DrinkEntry.class, new GoalAccomplishedCallback(this, drinkEntries, 0));
                return;
            default:
                ((GoalAchievementCallback) this.extra).onResult(((GoalBadge) this.target).isGoalAccomplished((List) obj));
                return;
        }
    }

    public ResultDispatcher4(GoalBadge goalBadge, GoalAchievementCallback goalAchievementCallback) {
        this.type = 2;
        this.extra = goalAchievementCallback;
        this.target = goalBadge;
    }
}
