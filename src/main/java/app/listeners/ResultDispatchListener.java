/*
 * Turns a ResultListener result into an action chosen by kind, casting both the result and the
 * target to what that kind expects. Kind 0 inverts a Boolean for a goal tag listener, and kind 1
 * passes a scale trend request to the detail presenter. Any other kind opens the text field editor
 * in confirmation mode for a new field.
 */
package app.listeners;

import android.content.Intent;

import app.callback.ResultListener;
import form.FormGroup;
import org.parceler.Parcels;
import app.stats.ScaleTrendCard;
import app.stats.detail.ScaleStatsDetailActivity;
import app.ui4.EntityActionHandler;
import net.dordaren.data.entities.TextField;
import net.dordaren.view.activities.CreateNewGoalActivity;
import net.dordaren.view.activities.EditTextFieldActivity;

public final class ResultDispatchListener implements ResultListener {
    public final int kind;
    public final Object target;

    public ResultDispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                GoalTagResultListener listener = (GoalTagResultListener) obj2;
                Boolean result = (Boolean) obj;
                int i2 = CreateNewGoalActivity.DEFAULT_VALUE;
                // Boolean.FALSE.equals is true only for FALSE, so a TRUE result and a null result
                // are both passed on as false.
                listener.onResult(Boolean.FALSE.equals(result));
                return;
            case 1:
                ((ScaleStatsDetailActivity) obj2).trendsPresenter.requestData((ScaleTrendCard.ScaleTrendRequest) obj);
                return;
            default:
                String str = (String) obj;
                EntityActionHandler entityActionHandler = (EntityActionHandler) obj2;
                Intent intent = new Intent(entityActionHandler.activity, EditTextFieldActivity.class);
                FormGroup group = entityActionHandler.navigator;
                if (group == null) {
                    group = FormGroup.MEALS;
                }
                // pendingCount++ passes the current count as the field's first argument and then
                // advances it, so two results in a row get, say, 3 and then 4.
                intent.putExtra("FORM_ENTITY", Parcels.wrap(new TextField(entityActionHandler.pendingCount++, str, entityActionHandler.preferences.getDetailsView(), group)));
                intent.putExtra("IS_IN_CONFIRMATION_MODE", true);
                entityActionHandler.launchIntent(intent);
                return;
        }
    }
}
