/*
 * Handles two kinds of results. Kind 0 sets the weight picker's title visibility from goal
 * progress. Any other kind takes a name string and opens the scale editor with two draft scales, a
 * text scale and a number scale, in one intent. Both drafts share the handler's form group and
 * take consecutive ids from its pendingCount counter.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import app.callback.ResultListener;
import app.core2.CardHeader;
import org.parceler.Parcels;
import app.store.AiMealType;
import app.ui4.EntityActionHandler;
import form.FormGroup;
import net.dordaren.R;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TextScale;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.activities.EditScaleActivity;
import net.dordaren.view.activities.WeightPickerActivity;
import ui.binding.EntryDetailBinding;

public final class ScaleResultCallback implements ResultListener {
    public final int kind;
    public final Object data;

    public ScaleResultCallback(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onResult(Object arg) {
        switch (kind) {
            case 0: {
                WeightPickerActivity weightPickerActivity = (WeightPickerActivity) data;
                GoalProgress2 goalProgress2 = (GoalProgress2) arg;
                int i = WeightPickerActivity.DEFAULT_FLAGS;
                ((EntryDetailBinding) weightPickerActivity.binding).tvEntryTitle.setVisibility(goalProgress2.hasGoal ? 4 : 0);
                return;
            }
            default: {
                EntityActionHandler entityActionHandler = (EntityActionHandler) data;
                String str = (String) arg;
                CardHeader cardHeader = entityActionHandler.preferences;
                Context context = entityActionHandler.activity;
                Intent intent = new Intent(context, EditScaleActivity.class);
                FormGroup formGroup = entityActionHandler.navigator;
                // With no form group set on the handler, the drafts fall back to MEALS.
                if (formGroup == null) {
                    formGroup = FormGroup.MEALS;
                }
                FormGroup formGroup2 = formGroup;
                // Both scale variants get their own id from the handler's counter
                int i2 = entityActionHandler.pendingCount;
                entityActionHandler.pendingCount = i2 + 1;
                TextScale textScale = new TextScale(i2, str, 0, cardHeader.getDetailsView(), formGroup2);
                // The draft text scale starts with three values with empty labels, numbered 1, 2
                // and 3.
                intent.putExtra("CUSTOM_TEXT_SCALE", Parcels.wrap(new TextScaleWithValues(textScale, Arrays.asList(new TextScaleValue("", 1), new TextScaleValue("", 2), new TextScaleValue("", 3)))));
                // The counter advances a second time, so a count of 5 gives the text scale id 5,
                // the number scale id 6, and leaves the count at 7.
                int i3 = entityActionHandler.pendingCount;
                entityActionHandler.pendingCount = i3 + 1;
                // The number scale uses the CUSTOM meal type id, 100 and the localized "points"
                // label.
                intent.putExtra("CUSTOM_NUMBER_SCALE", Parcels.wrap(new NumberScale(i3, str, AiMealType.CUSTOM.id, cardHeader.getDetailsView(), 100, context.getString(R.string.points), formGroup2)));
                entityActionHandler.launchIntent(intent);
                return;
            }
        }
    }
}
