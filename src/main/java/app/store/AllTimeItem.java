/*
 * Acts as several small providers at once: a mapper that copies a day entry into a flat storage
 * record, a currency symbol used as a unit name for the user's locale, a supplier of fresh
 * overview statistics, and fixed title and label texts. The methods share no state and can be
 * called in any order.
 */
package app.store;

import android.content.Context;
import android.text.TextUtils;

import app.callback.Nameable;
import app.data.store.DayEntryRecord;
import anonymization.Supplier;
import app.stats2.StatsPeriod;
import app.stats.CalorieOverviewStats;
import app.util2.LocaleUtils;

import java.time.LocalDateTime;
import java.util.Currency;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;

import androidx.arch.core.util.Function;

public final class AllTimeItem implements AiMealType.UnitNameProvider, MoodItemType.TitleResProvider, Supplier,
        StatsPeriod.LabelProvider, Function {

    @Override
    public Object apply(Object value) {
        // Any value that is not a DayEntry throws ClassCastException here.
        DayEntry dayEntry = (DayEntry) value;
        DayEntryRecord record = new DayEntryRecord(0);
        record.id = dayEntry.getId();
        // Stores the absolute instant as epoch milliseconds, independent of the entry's offset.
        record.timestamp = dayEntry.getOffsetDateTime().toInstant().toEpochMilli();
        TimeUnit unit = TimeUnit.SECONDS;
        // The offset is converted from seconds to milliseconds, e.g. +02:00 is 7200 s and is
        // stored as 7,200,000.
        record.timezoneOffset = unit.toMillis(dayEntry.getOffsetDateTime().getOffset().getTotalSeconds());
        // The calendar fields come from the entry's own local date time, not from the timestamp
        // above.
        LocalDateTime localDateTime = dayEntry.getLocalDateTime();
        record.year = localDateTime.getYear();
        record.month = localDateTime.getMonthValue();
        record.day = localDateTime.getDayOfMonth();
        record.hour = localDateTime.getHour();
        record.minute = localDateTime.getMinute();
        record.second = localDateTime.getSecond();
        // createdAt and createdAtOffset are assigned inside the sum, so all three fields share one
        // read; e.g. createdAt 1,000,000 ms with a +01:00 offset gives 3,600,000 and a
        // createdAtLocal of 4,600,000.
        record.createdAtLocal = (record.createdAt = dayEntry.getCreatedAtDateTime().toInstant().toEpochMilli())
                + (record.createdAtOffset = unit.toMillis(dayEntry.getCreatedAtDateTime().getOffset().getTotalSeconds()));
        record.dailySummary = dayEntry.isDailySummary();
        record.draft = dayEntry.isDraft();
        record.source = dayEntry.getSource();
        record.portions = dayEntry.getPortions();
        record.favorite = dayEntry.isFavorite();
        return record;
    }

    @Override
    public String getUnitName(Context context) {
        String languageCode = LocaleUtils.getLocale().getLanguage();
        String countryCode = LocaleUtils.getCountryCode(context);
        // When no country code is known, the language code doubles as the country, e.g. "fr" gives
        // the locale fr_FR.
        Locale currencyLocale = new Locale(languageCode, TextUtils.isEmpty(countryCode)
                ? languageCode : countryCode);
        Currency currency;
        // Currency.getInstance throws for locales without a supported country or currency, and any
        // such failure falls back to US dollars.
        try {
            currency = Currency.getInstance(currencyLocale);
        } catch (Throwable t) {
            currency = Currency.getInstance("USD");
        }

        String symbol;
        // USD and EUR get fixed symbols; every other currency uses its symbol as localized for the
        // app locale.
        if ("USD".equals(currency.getCurrencyCode())) {
            symbol = "$";
        } else if ("EUR".equals(currency.getCurrencyCode())) {
            symbol = "\u20ac";
        } else {
            symbol = currency.getSymbol(LocaleUtils.getLocale());
        }

        return symbol;
    }

    @Override
    public Object get() {
        // Builds a new stats object on each call.
        return new CalorieOverviewStats();
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_mood_description;
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.all_time);
    }
}
