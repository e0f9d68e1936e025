/*
 * Serves as a cup unit provider, a supplier chosen by kind, a slow-down name and a filter that
 * keeps only photo assets.
 */
package app.store;

import android.content.Context;

import androidx.core.util.Predicate;
import app.callback.Nameable;
import anonymization.Supplier;
import app.journal.MoreFragment;
import app.model2.Unit;
import app.stats.StatsOverviewLoader;
import app.sync.MediaType;
import app.ui.CalorieGoalOnboardingStep;

import net.dordaren.R;
import net.dordaren.data.entities.assets.Asset;

public final class SlowDownItem implements AiMealType.UnitProvider, Nameable, Supplier, Predicate {
    // Selects which of the combined implementations this instance stands for.
    public final int kind;

    public SlowDownItem(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit getUnit() {
        return Unit.CUP;
    }

    @Override
    public Object get() {
        // Kinds 2 and 4 have their own results; every other kind gets a new MoreFragment on each
        // call.
        switch (kind) {
            case 2:
                return new CalorieGoalOnboardingStep();
            case 4:
                return new StatsOverviewLoader();
            default:
                return new MoreFragment();
        }
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_slow_down);
    }

    @Override
    public boolean test(Object value) {
        // A value that is not an Asset throws ClassCastException; PHOTO.equals is called on the
        // constant, so an asset with a null type yields false rather than throwing.
        Asset asset = (Asset) value;
        return MediaType.PHOTO.equals(asset.getType());
    }
}
