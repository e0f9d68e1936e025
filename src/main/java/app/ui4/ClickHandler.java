package app.ui4;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.listeners.MacronutrientOption;
import app.util2.DelegatingResultHandler;

/**
 * kind 0 expects a RangeValidator target with an EditText extra. Any other kind expects a
 * GoalDataAdapter with a GoalItem.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public final Object extra;

    @Override
    public final void onClick(View view) {
        Integer value;
        switch (this.kind) {
            case 0:
                RangeValidator rangeIntValidatorHelper = (RangeValidator) this.target;
                DelegatingResultHandler delegatingResultHandler = rangeIntValidatorHelper.unit;
                String input = ((EditText) this.extra).getText().toString();
                // Empty text, non-numeric text or a value beyond int range, such as "99999999999",
                // becomes null. The handler still receives that null.
                if (!TextUtils.isEmpty(input)) {
                    try {
                        value = Integer.parseInt(input);
                    } catch (Throwable e) {
                        value = null;
                    }
                } else {
                    value = null;
                }
                delegatingResultHandler.onResult(value);
                return;
            default:
                GoalDataAdapter goalDataAdapter = (GoalDataAdapter) this.target;
                GoalDataAdapter.GoalItem goalItem = (GoalDataAdapter.GoalItem) this.extra;
                MacronutrientOption macronutrientOption = goalDataAdapter.listener;
                // Follows the listener chain to the entry actions, then opens the dose sheet for
                // this item's macronutrient type id. A null link throws.
                EntryActionsHandler entryActionsHandler = (EntryActionsHandler) ((MacronutrientsSection) macronutrientOption.target).listener.holder.entryActions;
                entryActionsHandler.doseBottomSheet.showDoseBottomSheetDialog(goalItem.option.macronutrientType.id, new DoseSelectedListener(entryActionsHandler));
                return;
        }
    }
}
