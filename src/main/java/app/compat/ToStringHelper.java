package app.compat;

import android.content.Context;

import java.util.Locale;

import app.callback.ResultListener;
import app.di2.AppPreferences;
import app.model2.Unit;
import app.settings2.AppSetting;
import app.store.MoodItemType;
import net.dordaren.R;

/**
 * Formats energy units without decimals, reports the weight tracking state as a setting, and
 * finishes the string builders that toString and error messages build.
 */
public final class ToStringHelper implements Unit.Formatter, AppSetting.SettingLoader, MoodItemType.TitleResProvider {

    /** Kilocalories and kilojoules are shown as whole numbers. */
    @Override
    public String format(Context context, Locale locale, Unit unit, float value, boolean withAbbreviation) {
        return Unit.formatDecimals(context, locale, unit, value, withAbbreviation, 0);
    }

    /** Weight tracking counts as "enabled" while weight reminders are on. */
    @Override
    public void load(ResultListener<String> resultListener) {
        resultListener.onResult(Boolean.TRUE.equals(AppPreferences.read(AppPreferences.areWeightRemindersEnabled)) ? "enabled" : "disabled");
    }

    /** Appends value and then the closing text, and returns the whole string. */
    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** The same as appendAndBuild, for message texts. */
    public static String build(StringBuilder builder, Object value, String end) {
        return appendAndBuild(builder, value, end);
    }

    /** Appends the two parts and returns the whole string. */
    public static String append(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    /** The description of the places store item (MoodItemType.PLACES). */
    @Override
    public int getTitleResId() {
        return R.string.store_item_places_description;
    }
}
