/*
 * Provides a new CountsPerMonthStats per get() call, a localized name, value formatting with 2
 * passed to Unit.formatDecimals, and a helper that indexes a list from its end.
 */
package app.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

import app.stats.CountsPerMonthStats;

import net.dordaren.R;

import app.callback.Nameable;

import anonymization.Supplier;

import app.model2.Unit;

public final class ExerciseItem implements Nameable, Supplier, Unit.Formatter {

    @Override
    public Object get() {
        return new CountsPerMonthStats();
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_exercise);
    }

    @Override
    public String format(Context context, Locale locale, Unit unit, float value, boolean showInShortForm) {
        return Unit.formatDecimals(context, locale, unit, value, showInShortForm, 2);
    }

    public static Object getFromEnd(int from, java.util.List list) {
        // With 5 elements, from 1 gives index 4 and from 2 gives index 3; from 0 or above size
        // throws IndexOutOfBoundsException.
        return list.get(list.size() - from);
    }
}
