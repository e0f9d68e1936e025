/*
 * Reports the app install week as a setting value: load() reads the stored install time, turns it
 * into an ISO week-based year and week string, and hands it to the listener; get() and format()
 * serve the other interfaces.
 */
package app.store;

import android.content.Context;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.IsoFields;
import java.util.Locale;

import app.stats.MealTimeStats;

import net.dordaren.R;

import app.callback.Nameable;

import anonymization.Supplier;

import app.model2.Unit;

import app.settings2.AppSetting;

import app.di2.AppPreferences;

import app.callback.ResultListener;

public final class ExerciseBodyPartsItem implements Nameable, Supplier, Unit.Formatter, AppSetting.SettingLoader {

    @Override
    public Object get() {
        return new MealTimeStats();
    }

    @Override
    public void load(ResultListener callback) {
        String weekAndYear;
        long appInstallTime = (Long) AppPreferences.read(AppPreferences.appInstallTime);
        // -1 maps to "n/a"; without this check it would become "1970_1", since one millisecond
        // before the epoch is 1969-12-31 UTC, inside ISO week 1 of 1970.
        if (-1L == appInstallTime) {
            weekAndYear = "n/a";
        } else {
            // Conversion uses UTC, not the device zone, so an install near local midnight can land
            // on the neighbouring day and week.
            LocalDate localDate = Instant.ofEpochMilli(appInstallTime).atOffset(ZoneOffset.UTC).toLocalDate();
            // This pairs the ISO week-based year with the ISO week number. 2021-01-01 falls in ISO
            // week 53 of 2020, so it gives "2020_53".
            weekAndYear = localDate.get(IsoFields.WEEK_BASED_YEAR) + "_" + localDate.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
        }
        // The listener is called exactly once, synchronously, on either branch.
        callback.onResult(weekAndYear);
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_exercise_body_parts);
    }

    @Override
    public String format(Context context, Locale locale, Unit unit, float value, boolean showInShortForm) {
        return Unit.formatDecimals(context, locale, unit, value, showInShortForm, 0);
    }
}
