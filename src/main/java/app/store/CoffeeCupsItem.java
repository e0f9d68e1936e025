package app.store;

import android.content.Context;

import app.callback.Nameable;
import anonymization.Supplier;
import app.journal.MoreFragment;
import app.stats.CalendarCountsStats;
import app.ui.TargetWeightOnboardingStep;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.TextFieldValue;
import net.dordaren.view.fragments.GoalsFragment;

import androidx.arch.core.util.Function;

/**
 * One class covers several roles. kind only affects get(). The scale name and the Nameable name
 * come from different strings.
 */
public final class CoffeeCupsItem implements AiMealType.NameResProvider, Nameable, Supplier, Function {
    // Selects which of the combined implementations this instance stands for.
    public final int kind;

    public CoffeeCupsItem(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Keeps only text fields, as their own type; any other value maps to null.
        FormValue formValue = (FormValue) value;
        return formValue instanceof TextFieldValue ? (TextFieldValue) formValue : null;
    }

    @Override
    public Object get() {
        // Kinds 2, 4 and 5 have their own results. Every other kind gets a MoreFragment, built
        // fresh on each call.
        switch (kind) {
            case 2:
                return new CalendarCountsStats();
            case 4:
                return new GoalsFragment();
            case 5:
                return new TargetWeightOnboardingStep();
            default:
                return new MoreFragment();
        }
    }

    @Override
    public int getNameResId() {
        return R.string.number_scale_coffee_cups;
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_cut_expenses);
    }
}
