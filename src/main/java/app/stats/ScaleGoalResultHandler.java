/*
 * Handles one of two results, chosen by kind. Kind 0 takes an optional number scale and a current
 * date. Any other kind stores a loaded text scale on a goal description and reports its id to the
 * creation callback.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.core2.GoalCreationCallback;
import app.di2.Modules;
import app.listeners.WeightOrSummaryResultHandler;

import java.time.LocalDate;

import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.descriptions.NewTextScaleGoalDescription;

public final class ScaleGoalResultHandler implements ResultListener {

    public final int kind;
    /**
     * holder and payload mean different things for each kind and are cast inside onResult.
     */
    public final Object holder;
    public final Object payload;

    public ScaleGoalResultHandler(int kind, Object holder, Object payload) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0: {
                NumberScale numberScale = (NumberScale) result;
                LocalDate currentDate = (LocalDate) payload;
                // With a scale, the first-entry lookup continues through
                // WeightOrSummaryResultHandler. Without one, the range is the 30 days ending at
                // currentDate inclusive, since minusDays(29) plus the end day gives 30 days.
                if (numberScale != null) {
                    RequestHandler.loadFirstEntryWith(numberScale, new WeightOrSummaryResultHandler(1, this));
                } else {
                    ((MonthRangeCallback) holder).accept(currentDate.minusDays(29), currentDate);
                }
                break;
            }
            default: {
                TextScaleWithValues scale = (TextScaleWithValues) result;
                NewTextScaleGoalDescription goalDescription = (NewTextScaleGoalDescription) holder;
                goalDescription.setTextScaleWithValues(scale);
                ((GoalCreationCallback) payload).onSuccess(goalDescription.getTextScaleWithValues().getId());
                break;
            }
        }
    }
}
