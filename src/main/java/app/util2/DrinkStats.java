/*
 * Turns drink entries and water-goal figures into display models. It groups entries per day,
 * builds the summary scale (title, percent, hint) and builds the per-drink volume scale
 * (fractions, colors, text rows). calculatePercent and formatHydrationText feed buildDrinkSummary,
 * and getDrinkColor and getDrinkIconRes feed buildVolumeScale. iconIdCache is a static map that
 * every caller of getDrinkIconRes shares, and nothing here ever clears it.
 */
package app.util2;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import app.analytics.ErrorReporter;
import app.di2.Pair2;
import app.model2.Unit;
import app.stats.DrinkWaterGoalStats;
import app.stats.StatsPreviewData.StatsPreviewState.DrinkAmount;
import app.ui4.DrinksBinder;
import app.ui4.DrinksScaleItem;
import app.ui4.TextItemPresenter;

import com.google.gson.internal.ErrorLogger;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.dordaren.R;
import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntriesForDay;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.view.custom_views.charts.DrinksVolumeScaleView;

public final class DrinkStats {

    /**
     * getDrinkIconRes fills this lazily, mapping icon name to drawable id. A name with no matching
     * drawable is cached as 0, which is what getIdentifier returns when nothing matches.
     */
    public static final HashMap<String, Integer> iconIdCache = new HashMap<>();

    @NonNull
    public static ArrayList groupDrinkEntriesByDate(@NonNull List<DrinkEntry> drinkEntries) {
        // Reversed key order puts the latest date first in the returned list.
        Map<LocalDate, DrinkEntriesForDay> drinkEntriesByDate = new TreeMap<>(Collections.reverseOrder());

        for (DrinkEntry drinkEntry : drinkEntries) {
            // Each entry rebuilds its day's DrinkEntriesForDay from a copied list plus the new
            // entry, so earlier objects are never changed. Input order is kept within a day.
            DrinkEntriesForDay drinkEntriesForDay = drinkEntriesByDate.get(drinkEntry.getDate());
            if (drinkEntriesForDay == null) {
                drinkEntriesForDay = new DrinkEntriesForDay(drinkEntry.getDate(), Collections.emptyList());
            }
            LocalDate date = drinkEntry.getDate();
            List<DrinkEntry> drinks = new ArrayList<>(drinkEntriesForDay.drinks);
            drinks.add(drinkEntry);
            DrinkEntriesForDay newDrinkEntriesForDay = new DrinkEntriesForDay(drinkEntriesForDay.date, drinks);
            drinkEntriesByDate.put(date, newDrinkEntriesForDay);
        }

        // The result is a raw ArrayList of DrinkEntriesForDay. An empty input gives an empty list.
        return new ArrayList<>(drinkEntriesByDate.values());
    }

    @NonNull
    public static DrinksScaleItem.DrinksScaleModel buildDrinkSummary(Context context, @NonNull DrinkWaterGoalStats.WaterGoal waterGoal, @NonNull Unit unit, boolean isLarge, boolean hasLine) {
        float goal = waterGoal.goalAmount;
        float totalVolume = waterGoal.consumedAmount;
        // An invalid goal returns the shared EMPTY model before any formatting or percent math.
        boolean invalidStats = waterGoal.isInvalid();
        if (invalidStats) {
            return DrinksScaleItem.DrinksScaleModel.EMPTY;
        }

        // The title joins the rounded consumed volume and the percent. For example, 1500 consumed
        // against a 2000 goal gives 75.
        int percent = calculatePercent(totalVolume, goal);
        String title = formatHydrationText(context, totalVolume, percent, unit);

        // The large layout shows the bare goal amount. Otherwise the amount is prefixed with the
        // "goal" label, passed through string_with_colon.
        String subTitle = isLarge ? unit.formatWithUnit(goal, context, LocaleUtils.getLocale()) :
                context.getString(R.string.string_with_colon, context.getString(R.string.goal)) + " " +
                        unit.formatWithUnit(goal, context, LocaleUtils.getLocale());
        String hint = context.getString(R.string.string_with_colon, context.getString(R.string.total_intake)) + " " +
                unit.formatWithUnit(waterGoal.totalIntake, context, LocaleUtils.getLocale());

        boolean isActive = totalVolume < 0;
        DrinksScaleItem.DrinksScaleModel model = new DrinksScaleItem.DrinksScaleModel(0);
        model.title = title;
        model.subtitle = subTitle;
        model.percentage = percent;
        model.hint = hint;
        model.isActive = isActive;
        model.isLarge = isLarge;
        model.hasLine = hasLine;
        return model;
    }

    @NonNull
    public static DrinksBinder.DrinksModel buildVolumeScale(@NonNull Context context, @NonNull Locale locale, @NonNull ArrayList<DrinkAmount> drinkAmounts, float maxVolume, @NonNull Unit unit) {
        // The negated test also rejects NaN, which fails every comparison, along with zero and
        // negative values. Any of these would otherwise be used as the divisor for every fraction.
        if (!(maxVolume > 0)) {
            return DrinksBinder.DrinksModel.EMPTY;
        }

        ArrayList<Float> fractions = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<TextItemPresenter.TextItem> items = new ArrayList<>();

        for (DrinkAmount drinkAmount : drinkAmounts) {
            Drink drink = drinkAmount.drink;
            int count = drinkAmount.count;
            float amount = drinkAmount.amount;
            // Each fraction is this drink's share of maxVolume, so 500 out of 2000 gives 0.25.
            // Fractions, colors and items stay index-aligned, with one of each per DrinkAmount.
            fractions.add(amount / maxVolume);
            colors.add(getDrinkColor(drink));

            String name = drink.getName(context);
            if (count > 1) {
                // multiplication sign after the count
                name += " " + count + '\u00d7';
            }
            int iconRes = getDrinkIconRes(context, drink);
            String volume = unit.formatWithUnit(amount, context, locale);
            TextItemPresenter.TextItem item = new TextItemPresenter.TextItem();
            // The icon resource id is stored in the item's position field.
            item.position = iconRes;
            item.title = name;
            item.subtitle = volume;
            items.add(item);
        }

        DrinksVolumeScaleView.VolumeScaleData scaleData = new DrinksVolumeScaleView.VolumeScaleData(0);
        scaleData.fractions = fractions;
        scaleData.colors = colors;
        DrinksBinder.DrinksModel model = new DrinksBinder.DrinksModel(0);
        model.scaleData = scaleData;
        model.items = items;
        return model;
    }

    /**
     * Parses the drink's color code as hex with a "#" in front. A parse failure is logged and
     * reported. Both that case and a null drink return the same fixed fallback color.
     */
    public static int getDrinkColor(Drink drink) {
        if (drink != null) {
            try {
                return Color.parseColor("#" + drink.getColorCode());
            } catch (Throwable throwable) {
                ErrorReporter.log("Color - " + drink.getColorCode());
                ErrorReporter.report(throwable);
                return Color.parseColor("#36D4C3");
            }
        } else {
            ErrorLogger.log("Drink is null. Suspicious!");
            return Color.parseColor("#36D4C3");
        }
    }

    /**
     * Looks the icon up by name and calls Resources.getIdentifier only on a cache miss. A null
     * drink gets the still-water drawable and is not cached.
     */
    public static int getDrinkIconRes(Context context, Drink drink) {
        if (drink != null) {
            String iconName = drink.getIconName();
            Integer iconId = iconIdCache.get(iconName);
            if (iconId == null) {
                iconId = context.getResources().getIdentifier(drink.getIconName(), "drawable", context.getPackageName());
                iconIdCache.put(drink.getIconName(), iconId);
            }
            return iconId;
        } else {
            ErrorLogger.log("Drink is null. Suspicious!");
            return R.drawable.ic_drinks_still_water;
        }
    }

    @NonNull
    public static Pair2<Float/*hydrationVolume*/, Float/*totalVolume*/> sumVolumes(List<DrinkEntry> drinkEntriesForDay) {
        float hydrationVolume = 0;
        float totalVolume = 0;
        for (DrinkEntry entry : drinkEntriesForDay) {
            totalVolume += entry.getVolume();
            hydrationVolume += entry.getHydrationVolume();
        }
        return new Pair2<>(hydrationVolume, totalVolume);
    }

    /**
     * A goal that is not positive (zero, negative or NaN) counts as 100%. Below the goal the value
     * is clamped to 0..99, so 100 never shows early: 1999 of 2000 is 99.95, which would round to
     * 100 but is capped to 99. The 0.00001 tolerance lets a ratio that float error leaves just
     * under 1 count as reached. At or above the goal nothing is clamped, so 3000 of 2000 gives
     * 150.
     */
    public static int calculatePercent(float totalVolume, float goal) {
        int percent;
        if (!(goal > 0)) {
            percent = 100;
        } else {
            float fullPercent = ((totalVolume / goal) + 0.00001F);
            percent = (fullPercent < 1) ?
                    Math.max(0, Math.min(99, Math.round((totalVolume / goal) * 100F))) :
                    Math.round((totalVolume / goal) * 100F);
        }
        return percent;
    }

    public static String formatHydrationText(Context context, float volume, int percent, Unit unit) {
        // The volume is rounded to a whole number before formatting, then followed by two spaces,
        // a bullet, two spaces and the percent with "%".
        String v = unit.formatWithUnit(Math.round(volume), context, LocaleUtils.getLocale()) + "  ";
        return v + '\u2022' + "  " + percent + "%";
    }
}
