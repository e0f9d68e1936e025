/*
 * Reacts to a text-scale view in a form row. Clearing the scale is passed to the holder's listener
 * as a click on the scale. Selecting a value stores it through the holder's itemTouchCallback at
 * the holder's current adapter position, then rebinds each goal row tied to this scale with
 * whether the selected value is one the goal constrains.
 */
package app.ui3;

import java.util.Collection;
import java.util.Iterator;

import form.ValueFlagPair;

import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.data.TextScaleGoalData;
import net.dordaren.view.custom_views.TextScaleWithScaleBarView;

public final class TextScaleListener implements TextScaleWithScaleBarView.ValueChangeListener {
    public final FormAdapter.TextScaleViewHolder holder;
    public final TextScaleWithValues textScale;

    public TextScaleListener(FormAdapter.TextScaleViewHolder holder, TextScaleWithValues textScale) {
        this.holder = holder;
        this.textScale = textScale;
    }

    @Override
    public final void onCleared() {
        ((FormAdapter.Listener)this.holder.listener).onTextScaleClicked(this.textScale);
    }

    @Override
    public final void onValueSelected(TextScaleValueId value) {
        // getAdapterPosition is read at selection time, so the update targets this row's current
        // position even after rows above it have moved.
        this.holder.itemTouchCallback.updateEntryValue(this.holder.getAdapterPosition(), this.textScale, value);
        for(Object row: this.holder.goalViewHolders) {
            FormAdapter.GoalRow goalRowHolder = (FormAdapter.GoalRow)row;
            ValueFlagPair valueFlag = goalRowHolder.valueFlag;
            // Rows with no value, with non-text-scale goal data, or for goals this scale is not
            // associated with are left untouched.
            if(valueFlag != null && (valueFlag.value instanceof TextScaleGoalData) && this.textScale.isAssociatedWithGoal(valueFlag.value.getGoal())) {
                Collection constrainedValues = ((TextScaleGoalData) valueFlag.value).getConstrainedValues();
                // Whether the selected value is one the goal constrains.
                boolean constrainingValue = false;
                // Null constrained values count as not constraining. Example: with constrained ids
                // 2 and 5, selecting id 5 sets the flag, while selecting id 3 leaves it false.
                if(constrainedValues != null) {
                    Iterator iterator = constrainedValues.iterator();
                    do {
                        if(!iterator.hasNext()) {
                            break;
                        }

                        if(((TextScaleValue) iterator.next()).getId() == value.getId()) {
                            constrainingValue = true;
                            break;
                        }
                    } while(true);
                }

                FormAdapter.GoalRow.bindGoal(goalRowHolder, valueFlag, constrainingValue);
            }
        }

    }
}
