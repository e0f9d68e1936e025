package net.dordaren.view.activities.stats_detail;

import android.graphics.drawable.Drawable;

import app.listeners.ResultDispatchListener;

import app.photo.PhotoResultCallback;

import app.stats.detail.ScaleStatsDetailActivity;
import app.stats.detail.TextScaleValuesCallback;
import app.stats.detail.ValueEntityCallback;

import java.time.LocalDate;

import app.store.AiDish;
import app.store.MacronutrientType;
import app.store.MoodItemType;

import app.stats.CaloriesHistoryLoader;
import app.stats.MacronutrientsLoader;
import app.stats.ScaleHistoryDetailLoader;
import app.stats.TagGroupStatsLoader;
import app.stats.TextScaleDistributionLoader;
import app.stats.WeeklyDistributionLoader2;

import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.TextScale;
import net.dordaren.data.entities.TextScaleWithValues;

import graphics.DrawableLoader;

/**
 * Stats detail screen for one TextScale, opened with the scale under ENTITY and the period under
 * PERIOD. Cards that need the scale's values (meal averages, weekly trend) load them first; the
 * history and trend loaders resolve them themselves from the scale. Text scales have no calorie or
 * macronutrient cards.
 */
public class TextScaleStatsDetailActivity extends ScaleStatsDetailActivity<TextScale> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final String getScreenName() {
        return "TextScaleReportDetailActivity";
    }

    @Override
    public final String getScreenTitle() {
        return "text_scale_" + AiDish.fromPredefinedId(entity.getPredefinedId()).name();
    }

    @Override
    public final int getTextColor() {
        return getColor(entity.getColor().colorRes);
    }

    @Override
    public final String getDisplayTitle() {
        return entity.getName(this);
    }

    @Override
    public final String getHeaderText() {
        return entity.getName(this);
    }

    @Override
    public final LocalDate getDate() {
        return entity.getCreatedAt().toLocalDate();
    }

    /**
     * The picture of the first MoodItemType made from this scale's predefined type, or null when
     * none is.
     */
    @Override
    public final Drawable getHeaderImage() {
        AiDish predefinedFormEntity = AiDish.fromPredefinedId(entity.getPredefinedId());
        for (MoodItemType moodItemType : MoodItemType.values()) {
            if (moodItemType.entityProvider.equals(predefinedFormEntity)) {
                return DrawableLoader.getDrawable(moodItemType.entityProvider.getImageRectangleResId(), this);
            }
        }
        return null;
    }

    @Override
    public final OccurrenceWithinEntry getEntity() {
        return entity;
    }

    /**
     * No number scale is given, so the loader takes the values from the text scale.
     */
    @Override
    public final ScaleHistoryDetailLoader.ScaleHistoryParams getHistoryData() {
        return new ScaleHistoryDetailLoader.ScaleHistoryParams(entity, null, period, today, historyCalculationType, entity.getColor());
    }

    @Override
    public final WeeklyDistributionLoader2.WeeklyDistributionRequest getTrendsData() {
        return new WeeklyDistributionLoader2.WeeklyDistributionRequest(entity, null, entity.getColor(), period, today,
                weeklyDistributionCalculationType, entity.getCreatedAt().toLocalDate(), false);
    }

    @Override
    public final void addMealItems(ValueEntityCallback valueEntityCallback) {
        statsRepository.getDefaultRequests().getEntityById(TextScaleWithValues.class, entity.getId(), new TextScaleValuesCallback(this, valueEntityCallback));
    }

    @Override
    public final TextScaleDistributionLoader.TextScaleDistributionParams getScaleDistributionData() {
        return new TextScaleDistributionLoader.TextScaleDistributionParams(entity, period, today);
    }

    /**
     * Text scales have no calorie average card, so this returns null.
     */
    @Override
    public final CaloriesHistoryLoader.CaloriesHistoryKey getAverageData() {
        return null;
    }

    /**
     * Text scales have no macronutrient card, so this returns null.
     */
    @Override
    public final MacronutrientsLoader.MacronutrientsRequest getCalculationData(MacronutrientType macronutrientType) {
        return null;
    }

    @Override
    public final TagGroupStatsLoader.DetailRequest getMostInfluentialTagsData() {
        return new TagGroupStatsLoader.DetailRequest(mostInfluentialTagGroup, period, entity, today, false);
    }

    /**
     * The trend request needs the scale's values, so they are loaded first; PhotoResultCallback
     * builds the request and hands it to the listener.
     */
    @Override
    public final void updateWeeklyDistribution(ResultDispatchListener resultDispatchListener) {
        statsRepository.getDefaultRequests().getEntityById(TextScaleWithValues.class, entity.getId(), new PhotoResultCallback(1, this, resultDispatchListener));
    }
}
