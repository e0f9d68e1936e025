package app.core2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.base.BaseController;
import app.base.Presenter;
import app.di2.Modules;
import app.model2.Unit;
import app.stats.ListResultCallback2;
import app.store.DrinkType;
import net.dordaren.data.entities.DrinkEntry;

/**
 * Per-drink volume cache. A volume from a changed drink entry takes precedence over the drink
 * type's default small amount.
 */
public class DrinkCache extends BaseController implements FooterBinding3 {
    public static final int DEFAULT_CACHE_KEY;
    public final HashMap drinkByDrinkId = new HashMap();
    public final HashMap volumeByDrinkId = new HashMap();

    static {
        DEFAULT_CACHE_KEY = 0;
    }

    @Override
    public final void onDrinkEntryChanged(DrinkEntry drinkEntry) {
        Long id = drinkEntry.getDrink().getId();
        Float valueOf = drinkEntry.getVolume();
        HashMap hashMap = this.volumeByDrinkId;
        // A later change for the same drink overwrites the earlier volume before observers are
        // notified.
        hashMap.put(id, valueOf);
        notifyObservers();
    }

    @Override
    public final List<Presenter> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public final float getVolume(long j, Unit unit) {
        // A cached entry volume is returned as stored, whatever unit is asked for.
        Float f = (Float) this.volumeByDrinkId.get(Long.valueOf(j));
        if (f != null) {
            return f.floatValue();
        }
        DrinkType drinkType = (DrinkType) this.drinkByDrinkId.get(Long.valueOf(j));
        if (drinkType == null) {
            com.google.gson.internal.ErrorLogger.log("Drink has not been found in maps. Should not happen!");
            // Unknown drink: a fixed 100 is returned so callers still get a number.
            return 100.0f;
        }
        float f2 = drinkType.smallAmountMl;
        float f3 = drinkType.smallAmountOz;
        if (Unit.UK_OUNCE.equals(unit)) {
            // Ounce amounts become millilitres, so every branch returns millilitres. For example,
            // 8 UK oz gives 8 * 28.413 = 227.3 ml, and 8 US oz gives 236.6 ml.
            return f3 * 28.413f;
        }
        if (Unit.US_OUNCE.equals(unit)) {
            return f3 * 29.573f;
        }
        if (Unit.MILLILITER.equals(unit)) {
            return f2;
        }
        // Any other unit falls back to the millilitre amount.
        com.google.gson.internal.ErrorLogger.log("Unknown measure unit detected. Should not happen!");
        return f2;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onEvent() {
        super.onEvent();
        // Drinks are loaded when the module is created, and this cache is also registered for later
        // drink changes.
        Modules.get(DrinkService.class).searchDrinks("drinks cache - reset maps", new MultiStepCallback(0, this));
        Modules.get(DrinkService.class).registerDrinkListener(new ListResultCallback2(2, this));
        // The maps are loaded again after each change to the data, so the drinks that the
        // onboarding creates or a restore brings back reach them in the same run of the app.
        Modules.get(DataRequests.class).register(new CacheResetListener(this));
    }
}
