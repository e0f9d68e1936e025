/*
 * Supplies a display name from a string resource and a description resource chosen by the user's
 * energy unit.
 */
package app.listeners;

import android.content.Context;

import app.callback.Nameable;
import app.callback.Refreshable;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.model2.Unit;
import app.store.MoodItemType;
import net.dordaren.R;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;

public final class CrashReportCallbacks implements
    Refreshable,
    Nameable,
    MoodItemType.TitleResProvider {
    @Override
    public void refresh() {
        int i = DebugDialogsAndToastsActivity.INITIAL_VALUE;
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_reduce_soft_drinks);
    }

    @Override
    public int getTitleResId() {
        UnitsModule modules2 = Modules.get(UnitsModule.class);

        Unit unit = modules2.getEnergyUnit();

        // Kilocalories pick the calorie text; any other unit, including null, picks the kilojoule
        // variant.
        return Unit.KILO_CALORIES.equals(unit) ?
            R.string.store_item_calories_description :
            R.string.store_item_calories_description_kj;
    }
}
