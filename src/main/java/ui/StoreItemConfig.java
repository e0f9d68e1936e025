/*
 * Answers several small callbacks with fixed results: the energy unit from the units module, a new
 * water goal detail provider per call, a fixed title resource and the all-time label; failures
 * passed to onFailure are dropped.
 */
package ui;

import android.content.Context;

import anonymization.Supplier;

import app.di2.Modules;
import app.di2.UnitsModule;

import net.dordaren.R;

import app.stats.WaterGoalDetailProvider;

import app.stats2.StatsPeriod;

import com.google.android.gms.tasks.OnFailureListener;

import app.store.AiMealType;
import app.store.MoodItemType;

import app.model2.Unit;

public final class StoreItemConfig implements OnFailureListener, AiMealType.UnitProvider, MoodItemType.TitleResProvider, Supplier, StatsPeriod.LabelProvider {

    @Override
    public Unit getUnit() {
        // Looked up through Modules on each call rather than stored.
        return Modules.get(UnitsModule.class).getEnergyUnit();
    }

    @Override
    public Object get() {
        return new WaterGoalDetailProvider();
    }

    @Override
    public void onFailure(Exception e) {
        // Failures are ignored.
    }

    @Override
    public int getTitleResId() {
        MoodItemType moodItemType = MoodItemType.MOOD;
        // Returns the same string resource on every call.
        return R.string.store_item_salty_snacks_description;
    }

    @Override
    public String getName(Context context) {
        // Resolves the label through the given context, so it follows that context's resources.
        return context.getString(R.string.all_time);
    }
}
