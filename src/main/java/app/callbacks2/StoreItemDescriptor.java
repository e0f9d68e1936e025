/*
 * Groups five unrelated one-value providers. They give a name string resource, a title resource
 * and a supplier that builds a new tag group stats loader. They also give a unit formatter and a
 * setting loader that reports the current language code. concat places an integer between a prefix
 * and a suffix.
 */
package app.callbacks2;

import android.content.Context;

import anonymization.Supplier;
import app.callback.Nameable;
import app.callback.ResultListener;
import app.model2.Unit;
import app.settings2.AppSetting;
import app.stats.TagGroupStatsLoader;
import app.store.MoodItemType;
import app.util2.LocaleUtils;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import net.dordaren.R;

public final class StoreItemDescriptor implements Nameable, MoodItemType.TitleResProvider, Supplier, Unit.Formatter, AppSetting.SettingLoader {
    /**
     * For example, concat(5, "x", "kg") returns "x5kg".
     */
    public static String concat(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    @Override // app.settings2.AppSetting.SettingLoader
    public final void load(ResultListener resultListener) {
        // The listener gets the result on the calling thread before load returns.
        resultListener.onResult(LocaleUtils.getLanguageCode());
    }

    @Override // app.callback.Nameable
    public final String getName(Context context) {
        return context.getString(R.string.object_eat_with_family);
    }

    @Override // anonymization.Supplier
    public final Object get() {
        return new TagGroupStatsLoader();
    }

    @Override // app.model2.Unit.Formatter
    public final String format(Context context, Locale locale, Unit unit, float value, boolean compact) {
        // Every unit, value and compact flag goes to Unit.formatDecimals with the same final
        // argument 0.
        return Unit.formatDecimals(context, locale, unit, value, compact, 0);
    }

    @Override // app.store.MoodItemType.TitleResProvider
    public final int getTitleResId() {
        MoodItemType moodItemType = MoodItemType.MOOD;
        return R.string.store_item_sugar_rush_description;
    }
}
