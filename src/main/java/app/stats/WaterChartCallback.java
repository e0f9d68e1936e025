/*
 * Turns a month's days, and the drink entries loaded for them, into the water preview state. Each
 * day gets a bar height, and days without entries stay at zero. The goal value from the handler's
 * GoalProgress sets the chart top, the per-day goal flags and the goal-reached count. Drinks are
 * totalled by count and volume, and the resulting StatsPreviewState goes to the
 * MultiStepCallback's target.
 */
package app.stats;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntriesForDay;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.GoalProgress;

public final class WaterChartCallback implements ResultListener {
    public final ListResultHandler handler;
    public final List entries;

    public WaterChartCallback(ListResultHandler listResultHandler, List list) {
        this.handler = listResultHandler;
        this.entries = list;
    }

    @Override
    public final void onResult(Object obj) {
        List daysOfMonth = (List) obj;
        ListResultHandler handler = this.handler;
        MultiStepCallback multiStepCallback = handler.owner;
        GoalProgress goalProgress = handler.callback;
        LinkedHashMap mapOfLocalDateAndFloat = new LinkedHashMap<>();
        // Seeding every day with 0 keeps the bars in day order and fixes which dates may take a
        // value.
        for (LocalDate date : (List<LocalDate>) daysOfMonth) {
            mapOfLocalDateAndFloat.put(date, 0.0F);
        }
        List entries = this.entries;
        for (DrinkEntriesForDay day : (List<DrinkEntriesForDay>) entries) {
            LocalDate date = day.date;
            // A non-null lookup means the date belongs to the month. If two entries share a date,
            // the later one wins.
            if ((Float) mapOfLocalDateAndFloat.get(date) != null) {
                mapOfLocalDateAndFloat.put(date, day.getTopValue());
            } else {
                com.google.gson.internal.ErrorLogger.log("Water entry days of month is out of scope of initialized bar heights map. Suspicious!");
            }
        }
        // The bar heights, in day order, become the values list passed to the final state.
        Collection values = mapOfLocalDateAndFloat.values();
        ArrayList list = new ArrayList<>(values);
        // The chart top starts at the goal, so it is never below it. Example: a goal of 2000 with
        // bars 0, 2500 and 1800 gives a top of 2500 and flags false, true, false.
        float f = goalProgress.value;
        float f2 = f;
        for (Object value : list) {
            float floatValue = (Float) value;
            if (f2 < floatValue) {
                f2 = floatValue;
            }
        }
        // The goal-reached count and the drink totals run over all loaded entries, including days
        // outside the month map.
        Iterator it = entries.iterator();
        int intValue = 0;
        while (it.hasNext()) {
            if (((DrinkEntriesForDay) it.next()).isGoalReached(goalProgress)) {
                intValue++;
            }
        }
        ArrayList list2 = new ArrayList<>();
        for (Object value : list) {
            list2.add(Boolean.valueOf(((Float) value).floatValue() >= f));
        }
        ArrayList list3 = new ArrayList<>();
        HashMap hashMap = new HashMap<>();
        HashMap hashMap2 = new HashMap<>();
        float f6 = 0.0F;
        for (DrinkEntriesForDay day : (List<DrinkEntriesForDay>) entries) {
            for (Object next : day.drinks) {
                DrinkEntry entry = (DrinkEntry) next;
                Drink drink = entry.getDrink();
                // Two maps keyed by Drink hold the number of entries and the summed volume; f6 is
                // the volume across all drinks.
                Integer num = (Integer) hashMap.get(drink);
                hashMap.put(drink, num == null ? 1 : num.intValue() + 1);
                Float f7 = (Float) hashMap2.get(drink);
                float volume = entry.getVolume();
                hashMap2.put(drink, (f7 == null ? 0.0F : f7.floatValue()) + volume);
                f6 += volume;
            }
        }
        // With no volume at all, the drink list stays empty.
        if (f6 > 0.0F) {
            ArrayList arrayList = new ArrayList<>(hashMap2.entrySet());
            // Ordered by MapEntryValueComparator over the summed volumes.
            Collections.sort(arrayList, new MapEntryValueComparator());
            for (Object next : arrayList) {
                Drink drink2 = (Drink) ((Map.Entry) next).getKey();
                Float f8 = (Float) hashMap2.get(drink2);
                Integer num2 = (Integer) hashMap.get(drink2);
                if (f8 != null && num2 != null) {
                    float amount = f8;
                    int count = num2;
                    app.stats.StatsPreviewData.StatsPreviewState.DrinkAmount drinkAmountState = new app.stats.StatsPreviewData.StatsPreviewState.DrinkAmount();
                    drinkAmountState.drink = drink2;
                    drinkAmountState.amount = amount;
                    drinkAmountState.count = count;
                    list3.add(drinkAmountState);
                } else {
                    com.google.gson.internal.ErrorLogger.log("Volume or count is null. Should not happen!");
                }
            }
        }
        ((StatsRequestCallback) multiStepCallback.target).onSuccess(new app.stats.StatsPreviewData.StatsPreviewState(daysOfMonth, list, f, f2, intValue, list2, list3, f6));
    }
}
