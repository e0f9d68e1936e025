/*
 * Handles three chained results, picked by kind. Kind 0 continues a debug flow by asking which
 * completions to create. Kind 1 shows or hides the weight goal's start date and value row. Kind 2,
 * and any kind outside 0 and 1, attaches a created tag to a new tag goal and reports the tag id.
 */
package app.listeners;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import app.callback.ResultListener;
import app.core2.GoalCreationCallback;
import app.di2.Modules;
import app.di2.UnitsModule;
import dialogs.AppDialog;
import app.util2.DateFormats;
import app.util2.DialogFactory;
import app.util2.LocaleUtils;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.goals.descriptions.NewTagGoalDescription;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.WeightGoalSettingsActivity;
import ui.binding.MenuScreenBinding2;

public final class ResultCallback3 implements ResultListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ResultCallback3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * This constructor fixes kind 2, which the switch handles in its default branch.
     */
    public ResultCallback3(NewTagGoalDescription newTagGoalDescription, GoalCreationCallback goalCreationCallback) {
        this.kind = 2;
        this.payload = newTagGoalDescription;
        this.target = goalCreationCallback;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0: {
                Integer num = (Integer) obj;
                // For kind 0, the target is a WaterGoalResultCallback whose own target is the
                // DebugActivity. WaterGoalResultCallback builds it that way, with the picked hour
                // count as the result.
                DebugActivity debugActivity = (DebugActivity) ((WaterGoalResultCallback) this.target).target;
                // The hour count picked earlier is carried into DebugCountCallback together with
                // this object, for the next choice.
                DebugCountCallback completionsCallback = new DebugCountCallback(this, num);
                int i = DebugActivity.DEFAULT_CODE;
                List<String> choices = Arrays.asList("Only completed", "Only non-completed", "Random");
                AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(debugActivity);
                builder.content = "What completions?";
                builder.items(choices);
                // Only a list callback is set, so a row tap reports through
                // SelectionResultListener without a radio-style selection.
                builder.listCallback = new SelectionResultListener(completionsCallback);
                builder.singleChoiceCallback = null;
                builder.show();
                return;
            }

            case 1: {
                Integer num2 = (Integer) obj;
                WeightGoalSettingsActivity weightGoalSettingsActivity = (WeightGoalSettingsActivity) this.target;
                // A count below 1, such as 0, hides the row (visibility 8 is View.GONE). A count
                // of 1 or more shows it (0 is View.VISIBLE).
                if (num2.intValue() >= 1) {
                    String formatMediumDate = DateFormats.formatMediumDate((LocalDate) this.payload);
                    GoalProgress2 goalProgress2 = weightGoalSettingsActivity.goalSettings;
                    // A start value of -1.0f gives an empty weight text, so the description
                    // becomes only the date followed by " / ".
                    String formatWithUnit = -1.0f != goalProgress2.startValue ? Modules.get(UnitsModule.class).getWeightUnit().formatWithUnit(goalProgress2.startValue, weightGoalSettingsActivity, LocaleUtils.getLocale()) : "";
                    ((MenuScreenBinding2) weightGoalSettingsActivity.binding).item3.setDescription(formatMediumDate + " / " + formatWithUnit);
                    ((MenuScreenBinding2) weightGoalSettingsActivity.binding).item3.setVisibility(0);
                } else {
                    ((MenuScreenBinding2) weightGoalSettingsActivity.binding).item3.setVisibility(8);
                }
                return;
            }

            default: {
                Tag tag = (Tag) obj;
                NewTagGoalDescription newTagGoalDescription = (NewTagGoalDescription) this.payload;
                // The tag is set on the description first, and the id passed on is read back from
                // it.
                newTagGoalDescription.setTag(tag);
                ((GoalCreationCallback) this.target).onSuccess(newTagGoalDescription.getTag().getId());
                return;
            }
        }
    }
}
