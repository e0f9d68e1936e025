package app.store;

import android.content.Context;

import app.callback.Nameable;
import anonymization.Supplier;
import app.journal.JournalFragment;
import app.stats.MonthlyCountLoader;
import app.ui.TrackWeightStep;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.TextFieldValue;

import androidx.arch.core.util.Function;

/**
 * One class covers several roles. kind chooses which object get() builds.
 */
public final class EatHealthyItem implements Nameable, Supplier, Function {
    // Selects which of the combined implementations this instance stands for.
    public final int kind;

    public EatHealthyItem(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Any value that is not a FormValue throws here. Text fields come back anonymized; other
        // values pass through.
        FormValue formValue = (FormValue) value;
        return formValue instanceof TextFieldValue ? ((TextFieldValue) formValue).anonymize() : formValue;
    }

    @Override
    public Object get() {
        // Kinds 1 and 4 have their own results. Every other kind, including unknown ones, gets a
        // JournalFragment, and each call builds a new instance.
        switch (kind) {
            case 1:
                return new TrackWeightStep();
            case 4:
                return new MonthlyCountLoader();
            default:
                return new JournalFragment();
        }
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.eat_healthy);
    }
}
