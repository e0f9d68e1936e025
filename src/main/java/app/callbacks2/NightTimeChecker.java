/*
 * Groups several unrelated one-value providers. They give a name string resource, a title resource
 * and a supplier that builds a new calories history loader. They also give a theme label chosen
 * from the scheduled light and dark start times. appendAndBuild appends a string and a character
 * and returns the builder's whole content.
 */
package app.callbacks2;

import android.content.Context;

import anonymization.Supplier;
import app.callback.Nameable;
import app.di2.AppPreferences;
import app.model2.AppThemeMode;
import app.stats.CaloriesHistoryLoader;
import app.store.MoodItemType;

import java.time.LocalTime;
import java.util.concurrent.TimeUnit;

import net.dordaren.R;

public final class NightTimeChecker implements Nameable, MoodItemType.TitleResProvider, Supplier, AppThemeMode.LabelProvider {
    /**
     * Returns everything in the builder, not just what was appended here.
     */
    public static String appendAndBuild(StringBuilder sb2, String str, char c) {
        sb2.append(str);
        sb2.append(c);
        return sb2.toString();
    }

    @Override // app.callback.Nameable
    public final String getName(Context context) {
        return context.getString(R.string.object_reduce_junk_food);
    }

    @Override // anonymization.Supplier
    public final Object get() {
        return new CaloriesHistoryLoader();
    }

    @Override // app.model2.AppThemeMode.LabelProvider
    public final int getLabel() {
        LocalTime localTime = LocalTime.now();
        // Stored times are milliseconds since midnight and become LocalTime through whole seconds,
        // so sub-second parts are dropped; a value of a full day or more throws DateTimeException.
        LocalTime ofSecondOfDay = LocalTime.ofSecondOfDay(TimeUnit.MILLISECONDS.toSeconds(AppPreferences.read(AppPreferences.colorModeScheduledLightModeStart).intValue()));
        LocalTime ofSecondOfDay2 = LocalTime.ofSecondOfDay(TimeUnit.MILLISECONDS.toSeconds(AppPreferences.read(AppPreferences.colorModeScheduledDarkModeStart).intValue()));
        // Both boundaries apply 5 seconds early. With light at 07:00 and dark at 19:00, 20:00
        // gives 2 and 12:00 gives 1. When dark comes first, e.g. dark 01:00 and light 09:00, 1
        // holds from 08:59:55 through midnight until 00:59:55, and 2 holds otherwise.
        return ofSecondOfDay2.isAfter(ofSecondOfDay) ? (localTime.isAfter(ofSecondOfDay2.minusSeconds(5L)) || localTime.isBefore(ofSecondOfDay.minusSeconds(5L))) ? 2 : 1 : (localTime.isAfter(ofSecondOfDay.minusSeconds(5L)) || localTime.isBefore(ofSecondOfDay2.minusSeconds(5L))) ? 1 : 2;
    }

    @Override // app.store.MoodItemType.TitleResProvider
    public final int getTitleResId() {
        MoodItemType moodItemType = MoodItemType.MOOD;
        return R.string.store_item_tastiness_description;
    }
}
