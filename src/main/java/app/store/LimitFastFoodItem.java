/*
 * Chooses an energy label resource from the user's current energy unit, and supplies a new
 * DateRangeStatsLoader per get(), a localized name and a static string join helper.
 */
package app.store;

import android.content.Context;

import androidx.room.util.TableInfo;
import app.stats.DateRangeStatsLoader;

import app.di2.Modules;
import app.di2.UnitsModule;

import app.model2.Unit;

import net.dordaren.R;

import app.callback.Nameable;

import anonymization.Supplier;

public final class LimitFastFoodItem implements AiMealType.NameResProvider, Nameable, Supplier {

    public static String join(String first, TableInfo firstPart, String second, TableInfo secondPart) {
        // Each TableInfo is appended through String.valueOf, so its toString() text sits between
        // the strings and a null part becomes "null"; a null first string throws
        // NullPointerException.
        return new StringBuilder(first).append(firstPart).append(second).append(secondPart).toString();
    }

    @Override
    public Object get() {
        return new DateRangeStatsLoader();
    }

    @Override
    public int getNameResId() {
        Unit currentUnit = Modules.get(UnitsModule.class).getEnergyUnit();
        // Calling equals on the constant keeps a null unit from throwing; null and every unit
        // other than kilocalories fall through to the kilojoule label.
        if (Unit.KILO_CALORIES.equals(currentUnit)) {
            return R.string.number_scale_calories;
        } else {
            return R.string.number_scale_calories_kj;
        }
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_limit_fast_food);
    }
}
