/*
 * Receives a MealAverageRequest whose entry is a text scale or a number scale and stores that
 * entry in the matching field of the activity's notesPresenter card. It then asks the card for
 * data with a new MealAverageRequest that carries the activity's current period and today date.
 * Any other entry type is logged, and no request is made.
 */
package app.stats.detail;

import com.google.gson.internal.ErrorLogger;

import app.callback.ResultListener;
import app.stats.MealAverageProvider;
import app.stats2.StatsPeriod;

import java.time.LocalDate;

import net.dordaren.data.entities.EntryValued;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TextScale;
import net.dordaren.data.entities.TextScaleWithValues;

import statscards.AverageValuePerMealCard;

public final class ValueEntityCallback implements ResultListener {
    public final ScaleStatsDetailActivity activity;

    public ValueEntityCallback(ScaleStatsDetailActivity scaleStatsDetailActivity) {
        this.activity = scaleStatsDetailActivity;
    }

    @Override
    public final void onResult(Object o) {
        // The incoming request supplies only its entry; period and today are read from the
        // activity when the result arrives.
        EntryValued entityValued = ((MealAverageProvider.MealAverageRequest) o).entry;
        ScaleStatsDetailActivity scaleStatsDetailActivity = this.activity;
        AverageValuePerMealCard averageValuePerMealCard = scaleStatsDetailActivity.notesPresenter;
        averageValuePerMealCard.show();
        if (entityValued instanceof TextScaleWithValues) {
            TextScaleWithValues entityTextScaleWithValues = (TextScaleWithValues) entityValued;
            scaleStatsDetailActivity.notesPresenter.textScale = entityTextScaleWithValues;
            AverageValuePerMealCard textScaleCard = scaleStatsDetailActivity.notesPresenter;
            StatsPeriod statsPeriod = scaleStatsDetailActivity.period;
            LocalDate localDate = scaleStatsDetailActivity.today;
            TextScale entityTextScale = entityTextScaleWithValues.getTextScale();
            // A text-scale request pairs the TextScale from getTextScale with the wrapper that
            // holds its values.
            MealAverageProvider.MealAverageRequest textScaleRequest = new MealAverageProvider.MealAverageRequest(entityTextScale, entityTextScaleWithValues, statsPeriod, localDate);
            textScaleCard.requestData(textScaleRequest);
        } else if (entityValued instanceof NumberScale) {
            NumberScale entityNumberScale = (NumberScale) entityValued;
            // Each branch sets only one of textScale or numberScale on the card; the other field
            // keeps whatever it held before.
            scaleStatsDetailActivity.notesPresenter.numberScale = entityNumberScale;
            AverageValuePerMealCard numberScaleCard = scaleStatsDetailActivity.notesPresenter;
            StatsPeriod statsPeriod = scaleStatsDetailActivity.period;
            LocalDate localDate = scaleStatsDetailActivity.today;
            // A number scale fills both the scale argument and the entry argument by itself.
            MealAverageProvider.MealAverageRequest numberScaleRequest = new MealAverageProvider.MealAverageRequest(entityNumberScale, entityNumberScale, statsPeriod, localDate);
            numberScaleCard.requestData(numberScaleRequest);
        } else {
            // In this branch, no card field is set and no request is sent.
            ErrorLogger.log("Unknown value entity. Should not happen!");
        }
    }
}
