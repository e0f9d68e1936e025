/*
 * Fills the number-scale detail screen that ScaleStatsDetailActivity lays out. Each override turns
 * the inherited entity, period, today and selection fields into a title, a color, an image or a
 * loader request for one card. The request getters build a new object on every call, so each call
 * uses the current period and selections. addMealItems and updateWeeklyDistribution pass their
 * request to the given callback or listener instead of returning it. For some scale types,
 * updateWeeklyDistribution first loads the goal before anything is dispatched.
 */
package net.dordaren.view.activities.stats_detail;

import android.graphics.drawable.Drawable;

import app.listeners.ResultDispatchListener;

import app.stats.detail.NumberScaleCallback;
import app.stats.detail.ScaleStatsDetailActivity;
import app.stats.detail.ValueEntityCallback;

import java.time.LocalDate;

import app.store.AiMealType;
import app.store.EntityItem;
import app.store.MacronutrientType;
import app.store.MoodItemType;

import app.stats.CaloriesHistoryLoader;
import app.stats.MacronutrientsLoader;
import app.stats.MealAverageProvider;
import app.stats.ScaleHistoryDetailLoader;
import app.stats.ScaleTrendCard;
import app.stats.TagGroupStatsLoader;
import app.stats.TextScaleDistributionLoader;
import app.stats.WeeklyDistributionLoader2;

import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.OccurrenceWithinEntry;

import app.core2.GoalsRepository;

import app.di2.Modules;

import graphics.DrawableLoader;

public class NumberScaleStatsDetailActivity extends ScaleStatsDetailActivity<NumberScale> {
    @Override
    public final String getScreenName() {
        return "NumberScaleReportDetailActivity";
    }

    @Override
    public final String getScreenTitle() {
        // Joins the prefix with the enum constant name for the scale's predefined id, so a scale
        // that maps to CALORIES gives "number_scale_CALORIES".
        return "number_scale_" + AiMealType.fromId(entity.getPredefinedId()).name();
    }

    @Override
    public final int getTextColor() {
        return getColor(entity.getColor().colorRes);
    }

    @Override
    public final String getDisplayTitle() {
        // Puts the unit shortcut in parentheses after the name, so a scale named "Weight" with
        // unit "kg" shows "Weight (kg)".
        return entity.getName() + " (" + entity.getUnitShortcut(this) + ")";
    }

    @Override
    public final String getHeaderText() {
        return entity.getName();
    }

    @Override
    public final LocalDate getDate() {
        return entity.getCreatedAt().toLocalDate();
    }

    @Override
    public final Drawable getHeaderImage() {
        // Scans the mood item types and takes the first whose entity provider equals this scale's
        // predefined type. If no type matches, the header gets no image and null is returned.
        AiMealType predefinedFormEntity = AiMealType.fromId(entity.getPredefinedId());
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

    @Override
    public final ScaleHistoryDetailLoader.ScaleHistoryParams getHistoryData() {
        return new ScaleHistoryDetailLoader.ScaleHistoryParams(this.today, this.entity, this.period);
    }

    @Override
    public final WeeklyDistributionLoader2.WeeklyDistributionRequest getTrendsData() {
        // The entity fills both of the first two slots and its creation date is the earliest date
        // passed. The final flag is true here, while the tag-group screen's weekly distribution
        // request passes false.
        return new WeeklyDistributionLoader2.WeeklyDistributionRequest(this.entity, this.entity, this.entity.getColor(), this.period, this.today, weeklyDistributionCalculationType, this.entity.getCreatedAt().toLocalDate(), true);
    }

    @Override
    public final void addMealItems(ValueEntityCallback valueEntityCallback) {
        // The request goes to the callback rather than being returned, and it is built from the
        // current period and today.
        valueEntityCallback.onResult(new MealAverageProvider.MealAverageRequest(entity, entity, period, today));
    }

    @Override
    public final TextScaleDistributionLoader.TextScaleDistributionParams getScaleDistributionData() {
        return null;
    }

    @Override
    public final CaloriesHistoryLoader.CaloriesHistoryKey getAverageData() {
        return new CaloriesHistoryLoader.CaloriesHistoryKey(this.today, this.period);
    }

    @Override
    public final MacronutrientsLoader.MacronutrientsRequest getCalculationData(MacronutrientType macronutrientType) {
        // A null macronutrient type yields no request at all, rather than a request with a null
        // type.
        if (macronutrientType == null) {
            return null;
        }
        return new MacronutrientsLoader.MacronutrientsRequest(this.today, this.period, macronutrientType);
    }

    @Override
    public final TagGroupStatsLoader.DetailRequest getMostInfluentialTagsData() {
        // Pairs the inherited tag-group selection with this scale as the entity. The final flag is
        // false here and true in the tag-group screen's own request.
        return new TagGroupStatsLoader.DetailRequest(mostInfluentialTagGroup, period, entity, today, false);
    }

    @Override
    public final void updateWeeklyDistribution(ResultDispatchListener resultDispatchListener) {
        NumberScale scale = this.entity;
        EntityItem<NumberScale> formItem = scale.getPredefinedFormEntity();
        // Only CALORIES and FAT load the goal first, and NumberScaleCallback is handed the
        // listener to report through. All other types dispatch a trend request at once.
        if (AiMealType.CALORIES.equals(formItem) || AiMealType.FAT.equals(formItem)) {
            // NumberScaleCallback receives this activity, the listener and the scale, so any
            // dispatch for these two types happens inside that callback and not in this method.
            Modules.get(GoalsRepository.class).loadGoal(new NumberScaleCallback(this, resultDispatchListener, scale));
        } else if (AiMealType.CUSTOM.equals(formItem)) {
            // Builds the same trend request as the fallback branch below, with the flag set to
            // true and the current period and today.
            resultDispatchListener.onResult(new ScaleTrendCard.ScaleTrendRequest(scale, true, this.period, this.today));
        } else {
            resultDispatchListener.onResult(new ScaleTrendCard.ScaleTrendRequest(scale, true, this.period, this.today));
        }
    }
}
