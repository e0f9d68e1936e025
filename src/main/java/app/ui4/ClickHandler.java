package app.ui4;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.listeners.ActionCallbacks;
import app.util2.DelegatingResultHandler;

/**
 * kind 0 expects a RangeValidator target with an EditText extra. Any other kind expects a
 * GoalDataAdapter with a GoalItem, a macronutrient row of the journal's calories card.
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
                DelegatingResultHandler delegatingResultHandler = rangeIntValidatorHelper.onResultListener;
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
                ActionCallbacks rowListener = goalDataAdapter.listener;
                // Follows the listener chain to the calories card, whose launcher opens the
                // calorie goal with its macronutrient split. A null link throws.
                ((MacronutrientsSection) rowListener.target).listener.launchScreen();
                return;
        }
    }
}
