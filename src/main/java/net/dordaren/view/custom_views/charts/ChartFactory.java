/*
 * Builds the data objects behind the statistics screens: bar charts of daily values with a goal
 * line, line charts for scale history and date ranges, text-scale distribution bars, and per-meal
 * average rows. Most builders read a loader or provider result, divide values by a unit factor,
 * choose the axis top and label spacing, and fill a fresh view data object. No state is kept
 * between calls. Bar and distribution date labels come from fillDateLabels, which builders call
 * before scaling values. Line charts with derived bounds go through buildScaleChart. Small helpers
 * format numbers, list the days of a range, bind a change row and query earlier entries.
 */
package net.dordaren.view.custom_views.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.callbacks2.StoreItemDescriptor;

import app.chart.EmptyCheckListener;

import app.callback.ResultListener;

import app.analytics.ErrorReporter;

import app.core2.DataRequests;

import app.di2.Modules;
import app.di2.Pair2;

import app.html.EmojiText;

import app.model2.Emoji;
import app.model2.Unit;

import app.stats.DrinkRangeLoader;
import app.stats.ChartLoader;
import app.stats.DrinksOverviewLoader;
import app.stats.MealAverageProvider;
import app.stats.ScaleHistoryDetailLoader;
import app.stats.StatsPreviewData;
import app.stats.StatsProvider;
import app.stats.StatsRequestBase;
import app.stats.TextScaleDistributionLoader;

import app.stats2.StatsPeriod;

import app.store.AiDish;
import app.store.DateTimeValue;
import app.store.ExerciseItem;

import app.ui.binding.UtilsHelper;

import app.ui4.ItemListBinder;
import app.ui4.TextEntryPresenter;

import app.util2.DateFormats;
import app.util2.LocaleUtils;
import app.util2.ThemeColors;

import com.google.android.gms.internal.auth.DecimalRounding;
import com.google.gson.internal.ErrorLogger;

import java.time.LocalDate;
import java.time.Month;
import java.time.Year;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.dordaren.R;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;

import ui.binding.NumberedNameBinding;

/**
 * Has no fields, so each call depends only on its arguments plus the current year and locale that
 * some methods read inside.
 */
public final class ChartFactory {

    /**
     * Builds one row per meal in a fixed order: breakfast, lunch, dinner, then the provider's
     * default meal, which createFormEntryData titles as a snack. Rows are built independently, so
     * a meal with no average still gets a row with count 0 and no subtitle.
     */
    public static ItemListBinder.ItemsState createMealAveragesData(Context context, MealAverageProvider.MealAverageData averageData, FormEntity entity) {
        ArrayList<TextEntryPresenter.TextEntryModel> entries = new ArrayList<>();
        entries.add(createFormEntryData(context, averageData, DateTimeValue.BREAKFAST, entity));
        entries.add(createFormEntryData(context, averageData, DateTimeValue.LUNCH, entity));
        entries.add(createFormEntryData(context, averageData, DateTimeValue.DINNER, entity));
        entries.add(createFormEntryData(context, averageData, MealAverageProvider.defaultMeal, entity));
        ItemListBinder.ItemsState result = new ItemListBinder.ItemsState();
        result.entries = entries;
        return result;
    }

    /**
     * Turns raw daily values into bar chart data. Values and goal are divided by the unit factor,
     * the top is chosen from the largest value and the goal, and six right-axis entries are
     * labelled. Labels and month labels arrive ready-made, so their lengths are expected to match
     * data.
     */
    @SuppressLint("DefaultLocale")
    public static BarChartView.BarChartData createBarChartData(
        Context context,
        ThemeColors color,
        float maxValueInList,
        float goal,
        List<Float> data,
        List<Boolean> selected,
        ArrayList<String> labels,
        Unit scale,
        ArrayList<String> monthLabels,
        boolean goalEnabled
    ) {
        // The cap equals Integer.MAX_VALUE, so the subList below keeps the whole list; the new
        // ArrayList detaches the values from the caller's list.
        int maxSupportedPoints = Integer.MAX_VALUE;
        final BarChartView.BarChartData barChartData = new BarChartView.BarChartData();
        barChartData.barColor = context.getColor(color.colorRes);
        barChartData.goalColor = context.getColor(color.secondaryColorRes);
        barChartData.labels = labels;
        data = new ArrayList<>(data.subList(0, Math.min(data.size(), maxSupportedPoints)));
        ArrayList<Float> values = new ArrayList<>();
        for (final Float value : data) {
            // Zero and negative values become Float.MIN_VALUE, the smallest positive float, so
            // every slot holds a strictly positive entry; values above zero are scaled to the
            // display unit.
            values.add(value > 0 ? value / scale.factor : Float.MIN_VALUE);
        }
        barChartData.values = values;
        barChartData.gridCount = 6;
        barChartData.ticks = selected;
        barChartData.goalValue = goal / scale.factor;
        barChartData.goalEnabled = goalEnabled;

        // Liquid units round the top to multiples of 500, before the labels divide by 1000 to show
        // litres; all other units round to multiples of 25.
        final boolean isLiter = Unit.LITER.equals(scale) || Unit.MILLILITER_OR_LITER.equals(scale);
        float steps = isLiter ? 500f : 25f;

        float chartMax = maxValueInList / scale.factor;
        float g = barChartData.goalValue;
        float g3 = (float) 5 / 4;
        // Traced with steps 500 and goal 2000: a maximum equal to the goal gives 2500 (25%
        // headroom); 2200 is above the goal but under 2500, so 2500 is used; 2600 rounds up to
        // 3000; a maximum below the goal, say 1200, rounds up to 1500 without regard to the goal.
        // With goalEnabled false the scaled maximum is used unchanged.
        if (!goalEnabled) {
            // Nothing to do
        } else if (chartMax == g) {
            chartMax = g * g3;
        } else if (chartMax > g) {
            float g2 = g * g3;
            chartMax = chartMax < g2 ? g2 : (float) (steps * Math.ceil(chartMax / steps));
        } else {
            chartMax = (float) (steps * Math.ceil(chartMax / steps));
        }
        barChartData.maxValue = chartMax;

        // Six entries for gridCount 6. Indexes 0, 2 and 4 carry values at 0, 2/5 and 4/5 of the
        // top, and odd indexes are "|" ticks, so the top itself has no label. A litre chart topped
        // at 3000 gives "0", "|", "1.2", "|", "2.4", "|".
        ArrayList<String> axis = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            if (i % 2 == 0) {
                float value = (float) i * (chartMax / 5);
                if (isLiter) {
                    float valueLitres = value / 1000;
                    // One decimal appears only when the litre value is fractional, so 2.0 prints
                    // as "2" and 1.2 as "1.2". String.format uses the default locale, hence the
                    // lint suppression.
                    if ((int) valueLitres != valueLitres) {
                        axis.add(String.format("%.1f", valueLitres));
                    } else {
                        axis.add(String.format("%.0f", valueLitres));
                    }
                } else {
                    axis.add(String.format("%.0f", value));
                }
            } else {
                axis.add("|");
            }
        }

        barChartData.rightLabels = axis;
        barChartData.milestones = monthLabels;
        return barChartData;
    }

    /**
     * Bar chart from a ChartLoader result. labelSkip is passed to fillDateLabels as its label
     * type: 2 prints weekday names for up to seven dates, 3 prints short dates for longer ranges.
     * The loader's minValue serves as the goal, and isCompact decides whether the goal line and
     * the goal-based top apply.
     */
    @SuppressLint("DefaultLocale")
    public static BarChartView.BarChartData createBarChartFromStatistics(Context context, ThemeColors color, ChartLoader.ChartData chartData, Unit unit) {
        int labelSkip = 2;
        if (chartData.dates.size() > 7)
            labelSkip = 3;
        float maxValueInList = chartData.maxValue;
        float goal = chartData.minValue;
        List<Float> data = chartData.values;
        List<Boolean> selected = chartData.selected;
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> months = new ArrayList<>();
        fillDateLabels(labels, months, chartData.dates, true, labelSkip);
        return createBarChartData(
            context,
            color,
            maxValueInList,
            goal,
            data,
            selected,
            labels,
            unit,
            months,
            chartData.isCompact
        );
    }

    /**
     * Same as createBarChartFromStatistics, except the tick list is empty and the unit is GRAM, so
     * values use that unit's factor and 25-step rounding. isCompact is again passed as
     * goalEnabled.
     */
    @SuppressLint("DefaultLocale")
    public static BarChartView.BarChartData createBarChartWithoutGoal(Context context, ThemeColors color, ChartLoader.ChartData chartData) {
        int labelSkip = 2;
        if (chartData.dates.size() > 7) {
            labelSkip = 3;
        }
        float maxValueInList = chartData.maxValue;
        float goal = chartData.minValue;
        List<Float> data = chartData.values;
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> months = new ArrayList<>();
        fillDateLabels(labels, months, chartData.dates, true, labelSkip);
        List<Boolean> selected = Collections.emptyList();
        return createBarChartData(context,
            color,
            maxValueInList,
            goal,
            data,
            selected,
            labels,
            Unit.GRAM,
            months,
            chartData.isCompact
        );
    }


    /**
     * Line chart for scale history. It spaces column date labels by period, thins month markers to
     * at most about five, and picks row labels and bounds by scale type (text or number). It also
     * decides point visibility. Dates are read as consecutive days ending at the last one, one per
     * value.
     */
    public static ScaleChartView.ChartData createScaleChartData(ScaleHistoryDetailLoader.ScaleHistoryChartData chartData, Context context) {
        final List<Float> data;
        final int entries;
        final ScaleChartView.ChartData result = new ScaleChartView.ChartData();

        final ArrayList<String> axisDates;
        data = chartData.values;
        axisDates = new ArrayList<>();
        for (int i = 0; i < chartData.dates.size(); i++) {
            axisDates.add("");
        }

        // Sets the day spacing between date labels: every day for seven days, weekly for thirty,
        // every two weeks for ninety. For all time it is a sixth of the dates but never under
        // seven, so 120 dates give every 20th day. Unknown periods fall back to weekly and are
        // logged.
        final StatsPeriod scope = chartData.scope;
        if (StatsPeriod.LAST_SEVEN_DAYS.equals(scope)) {
            entries = 1;
        } else if (StatsPeriod.LAST_THIRTY_DAYS.equals(scope)) {
            entries = 7;
        } else if (StatsPeriod.LAST_NINETY_DAYS.equals(scope)) {
            entries = 14;
        } else if (StatsPeriod.ALL_TIME.equals(scope)) {
            entries = Math.max(7, chartData.dates.size() / 6);
        } else {
            entries = 7;
            ErrorLogger.log("Unknown period detected!");
        }

        // Walks back from the last date in steps of the spacing, so the newest day always gets a
        // label. index counts days from the end and maps to a slot counted from the end. With 30
        // dates and spacing 7, slots 29, 22, 15, 8 and 1 get dates. This mapping holds only for
        // consecutive days.
        final LocalDate lastDate = (LocalDate) ExerciseItem.getFromEnd(1, chartData.dates);
        LocalDate date = lastDate;
        while (!date.isBefore((LocalDate) chartData.dates.get(0))) {
            int index = (int) ChronoUnit.DAYS.between(date, lastDate);
            if (index % entries == 0) {
                axisDates.set(axisDates.size() - index - 1, DateFormats.formatShortDate(date));
            }

            date = date.minusDays(entries);
        }

        // An empty edge becomes "|" so both ends of the axis show a mark, for example slot 0 in
        // the 30-date case.
        if ("".equals(axisDates.get(0)))
            axisDates.set(0, "|");

        if ("".equals(axisDates.get(axisDates.size() - 1)))
            axisDates.set(axisDates.size() - 1, "|");

        result.columnLabels = axisDates;

        // Month row: each first of a month gets the short month name, plus the year when it is not
        // the current calendar year; other days get "". count tallies the month starts.
        final ArrayList<String> months = new ArrayList<>();
        int currentYear = Year.now().getValue();
        int count = 0;
        for (LocalDate localDate : (List<LocalDate>) chartData.dates) {
            String monthString = "";
            if (localDate.getDayOfMonth() == 1) {
                count++;
                Month month = localDate.getMonth();
                int year = localDate.getYear();
                if (year == currentYear) {
                    monthString = DateFormats.formatMonthShort(month);
                } else {
                    monthString = DateFormats.formatMonthShortYear(YearMonth.of(year, month));
                }
            }

            months.add(monthString);
        }

        // With more than four month names, only every part-th one is kept, where part = count / 4.
        // Nine month starts give part 2, keeping the 1st, 3rd, 5th, 7th and 9th; five give part 1
        // and keep all.
        if (4 < count) {
            final int part = count / 4;
            count = 0;
            for (int i = 0; i < months.size(); i++) {
                if ("".equals(months.get(i))) {
                    continue;
                }

                if (count++ % part != 0) {
                    months.set(i, "");
                }
            }
        }

        result.milestones = months;

        final Pair2<List<String>, Integer> axis;
        final Pair2<Float, Float> borders;
        // The text-scale label count is the larger of the rounded-up data maximum and the loader's
        // maxValue.
        final float maxPoint = Math.max((int) Math.ceil(UtilsHelper.maxFloat(data)), chartData.maxValue);
        Object object = chartData.textScale;
        // For text scales the bounds run from 1 to the larger of the data maximum and the number
        // of scale values; the label layout below is driven by maxPoint instead.
        if (object instanceof TextScaleWithValues) {
            final TextScaleWithValues text = (TextScaleWithValues) object;
            int maxSupportedPoints = Math.max((int) Math.ceil(UtilsHelper.maxFloat(data)), text.getSize());
            borders = new Pair2<>(1F, (float) maxSupportedPoints);
            int supportedCount = (int) maxPoint;
            List<String> values = new ArrayList<>();
            int segments;
            // Counts above 8 whose n - 1 is divisible by neither 3 nor 4 are raised until it is.
            // For example, 11 and 12 become 13, while 14 and 15 become 16. The residues listed
            // cover every such case.
            if (supportedCount > 8 && ((supportedCount - 1) % 3 > 0 && (supportedCount - 1) % 4 > 0)) {
                switch ((supportedCount - 1) % 12) {
                    case 5:
                    case 7:
                    case 2:
                    case 11:
                        supportedCount++;
                        break;
                    case 10:
                    case 1:
                        supportedCount += 2;
                        break;
                }
            }
            // Six or fewer values get one numbered label each and as many segments; 8 uses a fixed
            // layout with even numbers and ticks.
            if (supportedCount <= 6) {
                segments = supportedCount;
                for (int i = 0; i < supportedCount; ) {
                    values.add(String.valueOf(++i));
                }
            } else {
                if (supportedCount == 8) {
                    values.addAll(Arrays.asList("|", "2", "|", "4", "|", "6", "|", "8"));
                    segments = 8;
                } else {
                    // Five segments with a label every quarter: 13 gives delta 3 and labels 1, 4,
                    // 7, 10, 13, with "|" between them.
                    if (supportedCount % 4 == 1) {
                        segments = 5;
                        int delta = (supportedCount - 1) / 4;
                        for (int i = 0; i < supportedCount; i++) {
                            if (i % delta == 0) {
                                values.add(String.valueOf(i + 1));
                            } else {
                                values.add("|");
                            }
                        }
                    } else {
                        // Four segments with a label every third: 10 gives delta 3 and labels 1,
                        // 4, 7, 10; 7 gives delta 2 and labels 1, 3, 5, 7.
                        if (supportedCount % 3 == 1) {
                            segments = 4;
                            int delta = (supportedCount - 1) / 3;
                            for (int i = 0; i < supportedCount; i++) {
                                if (i % delta == 0) {
                                    values.add(String.valueOf(i + 1));
                                } else {
                                    values.add("|");
                                }
                            }
                        } else {
                            if (supportedCount % 2 == 1) {
                                segments = 3;
                                int delta = (supportedCount - 1) / 2;
                                for (int i = 0; i < supportedCount; i++) {
                                    if (i % delta == 0) {
                                        values.add(String.valueOf(i + 1));
                                    } else {
                                        values.add("|");
                                    }
                                }
                            } else {
                                segments = 5;
                                values.addAll(Arrays.asList(String.valueOf(1), String.valueOf(supportedCount)));
                            }
                        }
                    }
                }
            }
            axis = new Pair2<>(values, segments);
        } else if (object instanceof NumberScale) {
            NumberScale scale = (NumberScale) object;
            float minimum = scale.getMinimum();
            if (minimum == 1) {
                minimum = 0;
            }

            final float financialRound;

            final float maxValue = UtilsHelper.maxFloat(data);

            if (maxValue < 100) {
                financialRound = (float) (Math.ceil(maxValue / 5) * 5);
            } else if (maxValue < 1000) {
                financialRound = (float) (Math.ceil(maxValue / 50) * 50);
            } else {
                financialRound = (float) (Math.ceil(maxValue / 500) * 500);
            }

            borders = new Pair2<>(minimum, financialRound);
            final Locale locale = LocaleUtils.getLocale();
            int rounds = 6;
            ArrayList<String> values = new ArrayList<>();
            // The label count is chosen so the span splits evenly: divisible by 5 gives six labels
            // (five steps), by 4 five, by 3 four, otherwise five. From 0 to 75 the labels are 0,
            // 15, 30, 45, 60, 75; from 0 to 450 they step by 90.
            float interval = financialRound - minimum;
            if (0 == interval % 5) {
                rounds = 6;
            } else if (0 == interval % 4) {
                rounds = 5;
            } else if (0 == interval % 3) {
                rounds = 4;
            } else {
                rounds = 5;
            }
            interval /= (rounds - 1);
            for (int i = 0; i < rounds; i++) {
                // Each label is formatted by the scale itself, without its unit, in the app
                // locale.
                values.add(scale.toDisplayStringWithoutUnit(minimum + i * interval, context, locale));
            }
            axis = new Pair2<>(values, rounds);
        } else {
            // Other scale types are reported and get an empty axis with zero bounds, so the rest
            // of the chart data is still filled.
            ErrorReporter.report(new RuntimeException("Unknown entity type detected. Should not happen!"));
            borders = new Pair2<>(0F, 0F);
            axis = new Pair2<>(Collections.emptyList(), 0);
        }

        result.rowLabels = axis.first;
        result.rowCount = axis.second;
        result.minValue = borders.first;
        result.maxValue = borders.second;

        // As in the bar charts, non-positive values become Float.MIN_VALUE, but here no unit
        // factor is applied.
        ArrayList<Float> nonZeroData = new ArrayList<>();
        for (final Float value : data) {
            nonZeroData.add(value > 0 ? value : Float.MIN_VALUE);
        }

        result.values = nonZeroData;

        final int pointColor = chartData.color.colorRes;
        result.lineColor = pointColor;
        result.fillColor = pointColor;
        result.gradientStartColor = pointColor;
        result.gradientEndColor = context.getColor(chartData.color.secondaryColorRes);

        // Series of up to 31 values always show points. Longer series show them only when at most
        // one value is positive, so a lone measurement stays visible.
        final boolean showPoints;
        if (data.size() > 31) {
            int points = 0;
            for (final Float value : data) {
                if (value > 0) {
                    points++;
                }
            }
            showPoints = points <= 1;
        } else {
            showPoints = true;
        }

        result.showPoints = showPoints;
        // The first point is marked only when the loader result is not flagged as highlighted.
        result.showFirstPoint = !chartData.highlighted;

        return result;
    }

    /**
     * Distribution bars for a text scale: one count per value in the scale's order, a column name
     * per value, and an emoji only above values in the constrained set. The vertical range starts
     * at 1 and tops at the largest count, with a floor of 5, so small counts do not fill the
     * chart.
     */
    public static TextScaleDistributionChartView.TextScaleChartData createTextScaleDistributionData(Context context, TextScaleDistributionLoader.TextScaleDistributionResult data, TextScaleWithValues values) {
        final TextScaleDistributionChartView.TextScaleChartData result = new TextScaleDistributionChartView.TextScaleChartData();
        final List<Integer> counts = data.counts;
        final ThemeColors calendarColor = data.color;
        result.valueList = counts;

        ArrayList<Emoji> emojis = new ArrayList<>();
        final List<TextScaleValue> sortedValues = values.getOrderedValues();
        final Set<TextScaleValue> chartValues = values.getConstrainedValues();

        AiDish textScale = values.getPredefinedTextScale();
        for (int i = 0; i < sortedValues.size(); i++) {
            // Every marked value gets the same emoji, taken from the scale's predefined text
            // scale; unmarked values get null.
            emojis.add(chartValues.contains(sortedValues.get(i)) ? textScale.emoji : null);
        }

        result.valueLabels = emojis;

        result.endColor = context.getColor(calendarColor.secondaryColorRes);
        result.startColor = context.getColor(calendarColor.colorRes);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < sortedValues.size(); i++)
            names.add(sortedValues.get(i).getName());
        result.columnNames = names;

        final int max = Math.max(5, data.maxCount);
        result.maxValue = max;
        result.minValue = 1;
        return result;
    }

    /**
     * Preview bar chart for the drinks overview. Ticks on goal-reaching days show only for the 7-
     * and 30-day filters. labelSkip gives weekday labels for up to seven dates and short dates
     * beyond.
     */
    public static BarChartView.BarChartData createPeriodBarChart(Context context, DrinksOverviewLoader.DrinksOverviewRequest request, StatsPreviewData.StatsPreviewState state, Unit unit) {
        int labelSkip = 2;
        if (state.dates.size() > 7)
            labelSkip = 3;
        StatsPeriod period = request.filter;
        boolean showTicks = StatsPeriod.LAST_SEVEN_DAYS.equals(period) || StatsPeriod.LAST_THIRTY_DAYS.equals(period);
        return createBarChartForDates(context, state, showTicks, unit, labelSkip);
    }

    /**
     * The water card of a report: the bars of the drinks overview, one per day of the report's
     * range, with the goal line and a tick on each day that reached it. The chart's top follows
     * the largest day, and at least the goal.
     */
    public static BarChartView.BarChartData createBarChartData(Context context, DrinkRangeLoader.WaterIntakeData data, boolean showTicks, Unit unit, int labelInterval) {
        // The top starts at the goal and rises to the largest non-null day; null days are skipped
        // here and later drawn as Float.MIN_VALUE.
        float maxValue = data.goalValue;
        for (Float value : data.values) {
            if (value != null && value > maxValue) {
                maxValue = value;
            }
        }
        // The goal goes in the position createBarChartForDates reads as startValue, and maxValue
        // becomes the state's maximum. The lists are copied into new ArrayLists, and the trailing
        // empty list and 0.0f fill the state's remaining fields.
        StatsPreviewData.StatsPreviewState state = new StatsPreviewData.StatsPreviewState(data.days, new ArrayList<>(data.values), data.goalValue,
                maxValue, data.goalReachedCount, new ArrayList<>(data.goalReached), new ArrayList<>(), 0.0f);
        return createBarChartForDates(context, state, showTicks, unit, labelInterval);
    }

    /**
     * Variant of createBarChartData for preview states. It uses fixed blue colours, always enables
     * the goal line, passes null ticks when they are hidden, and accepts null values. Labels are
     * built here by fillDateLabels with labelInterval as the label type: 1 day numbers, 2
     * weekdays, otherwise short dates. The top and right-axis rules match createBarChartData, so
     * changes to one should be mirrored in the other.
     */
    @SuppressLint("DefaultLocale")
    public static BarChartView.BarChartData createBarChartForDates(Context context, StatsPreviewData.StatsPreviewState state, boolean showTicks, Unit unit, int labelInterval) {
        float maxValueInList = state.maxValue;
        float goal = state.startValue;
        List<Float> data = state.values;
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> months = new ArrayList<>();
        fillDateLabels(labels, months, state.dates, true, labelInterval);
        List<Boolean> selected = showTicks ? state.selected : null;
        int maxSupportedPoints = Integer.MAX_VALUE;

        final BarChartView.BarChartData barChartData = new BarChartView.BarChartData();
        barChartData.barColor = context.getColor(R.color.predefined_blue_gradient_bottom);
        barChartData.goalColor = context.getColor(R.color.predefined_blue_gradient_top);
        barChartData.labels = labels;
        data = new ArrayList<>(data.subList(0, Math.min(data.size(), maxSupportedPoints)));
        ArrayList<Float> values = new ArrayList<>();
        for (final Float value : data) {
            values.add(value != null && value > 0 ? value / unit.factor : Float.MIN_VALUE);
        }
        barChartData.values = values;
        barChartData.gridCount = 6;
        barChartData.ticks = selected;
        barChartData.goalValue = goal / unit.factor;
        barChartData.goalEnabled = true;

        final boolean isLiter = Unit.LITER.equals(unit) || Unit.MILLILITER_OR_LITER.equals(unit);
        float steps = isLiter ? 500f : 25f;

        float chartMax = maxValueInList / unit.factor;
        float g = barChartData.goalValue;
        float g3 = (float) 5 / 4;
        // The goal rules always apply here. With goal 2000 and steps 500, a maximum of 2000 or
        // 2200 gives a 2500 top and 2600 gives 3000.
        if (chartMax == g) {
            chartMax = g * g3;
        } else if (chartMax > g) {
            float g2 = g * g3;
            chartMax = chartMax < g2 ? g2 : (float) (steps * Math.ceil(chartMax / steps));
        } else {
            chartMax = (float) (steps * Math.ceil(chartMax / steps));
        }
        barChartData.maxValue = chartMax;

        ArrayList<String> axis = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            if (i % 2 == 0) {
                float value = (float) i * (chartMax / 5);
                if (isLiter) {
                    float valueLitres = value / 1000;
                    if ((int) valueLitres != valueLitres) {
                        axis.add(String.format("%.1f", valueLitres));
                    } else {
                        axis.add(String.format("%.0f", valueLitres));
                    }
                } else {
                    axis.add(String.format("%.0f", value));
                }
            } else {
                axis.add("|");
            }
        }

        barChartData.rightLabels = axis;
        barChartData.milestones = months;
        return barChartData;
    }

    /**
     * Line chart whose bounds come from two values and an optional goal. After dividing by the
     * unit factor, the fourth argument becomes the top (rounded up) and the fifth the bottom
     * (rounded down). A goal of -1 means no target line. data is stored as given, so callers pass
     * values already divided by the factor.
     */
    public static ScaleChartView.ChartData buildScaleChart(Context context, Unit unit, Locale locale, float minValueInList, float currentValue, float goal, boolean showAllPoints, boolean highlightFirst, boolean highlightLast, ArrayList<Float> data, ArrayList<String> labels, ArrayList<String> months) {
        ScaleChartView.ChartData chartData = new ScaleChartView.ChartData();
        chartData.columnLabels = labels;
        minValueInList /= unit.factor;
        currentValue /= unit.factor;
        float currentChartMax, currentChartMin;
        // The -1 check runs on the raw goal, before dividing. With a goal, a bound that equals it
        // is pushed one unit outward so the target line does not sit on the edge. Top 72.3 and
        // bottom 68.6 with goal 70 give 73 and 68, while a top of exactly 70 with goal 70 gives
        // 71.
        if (((float) (-1)) != goal) {
            goal /= unit.factor;
            chartData.targetValue = goal;
            currentChartMax = (float) Math.ceil(minValueInList + ((goal == minValueInList) ? 1 : 0));
            currentChartMin = (float) Math.floor(currentValue - ((goal == currentValue) ? 1 : 0));
        } else if (Math.abs(minValueInList - currentValue) < 0.5f) {
            currentChartMax = (float) Math.ceil(minValueInList + 1);
            currentChartMin = (float) Math.floor(currentValue - 1);
        } else {
            currentChartMax = (float) Math.ceil(minValueInList);
            currentChartMin = (float) Math.floor(currentValue);
        }
        final int angles = 5;
        chartData.rowCount = angles;
        // Widen the range downwards until it divides evenly into the axis segments
        while (true) {
            float range = (currentChartMax - currentChartMin);
            if (0 == range % 2) {
                break;
            } else if (0 == range % 4) {
                break;
            } else if (currentChartMin <= 0) {
                break;
            }
            currentChartMin--;
        }

        chartData.minValue = currentChartMin;
        chartData.maxValue = currentChartMax;
        ArrayList<String> axis = new ArrayList<>();
        // Five rows with four steps of a quarter span. Indexes 0, 2 and 4 show bottom, middle and
        // top, and odd indexes show "|". From 67 to 73 that reads "67", "|", "70", "|", "73",
        // formatted in the given locale.
        int interval = 4;
        float g = currentChartMax - currentChartMin;
        float step = g / interval;
        for (int i = 0; i < angles; i++) {
            String value;
            if (i % 2 == 0) {
                value = String.format(locale, "%.0f", i * step + currentChartMin);
            } else {
                value = "|";
            }
            axis.add(value);
        }

        chartData.rowLabels = axis;
        chartData.values = data;
        chartData.lineColor = R.color.predefined_purple_gradient_bottom;
        chartData.fillColor = R.color.predefined_purple_gradient_bottom;
        chartData.gradientStartColor = R.color.predefined_purple_gradient_top;
        chartData.gradientEndColor = context.getColor(R.color.predefined_purple_gradient_bottom);
        chartData.showPoints = showAllPoints;
        chartData.showFirstPoint = highlightFirst;
        chartData.showLastPoint = highlightLast;
        chartData.milestones = months;
        return chartData;
    }

    /**
     * Line chart for a StatsProvider result. Short-date labels (type 3) are counted from the
     * newest date, and values are divided by the unit factor, with non-positive ones set to
     * Float.MIN_VALUE. maxValue, minValue and startValue go to buildScaleChart as top, bottom and
     * goal. Points show for up to 31 values, the first point unless the data is smoothed, and the
     * last unless it is labelled.
     */
    public static ScaleChartView.ChartData createDistributionScaleChart(StatsProvider.ChartData chartData, Context context, Unit unit, Locale locale) {
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> months = new ArrayList<>();
        int labelSkip = 3;
        fillDateLabels(labels, months, chartData.dates, false, labelSkip);

        List<Float> data = chartData.values;
        // Copies the values; the sublist covers the whole list.
        data = new ArrayList<>(data.subList(0, data.size()));
        ArrayList<Float> nonZeroData = new ArrayList<>();
        for (Float value : data)
            nonZeroData.add(value > 0 ? value / unit.factor : Float.MIN_VALUE);

        return buildScaleChart(
            context,
            unit,
            locale,
            chartData.maxValue,
            chartData.minValue,
            chartData.startValue,
            data.size() <= 31,
            !chartData.isSmoothed,
            !chartData.isLabelled,
            nonZeroData,
            labels,
            months
        );
    }

    /**
     * Line chart for a date-range summary, with label density chosen from the span in days. Every
     * band except the shortest walks back from the end date so the last day always carries a date,
     * then reverses both lists into chronological order. Each day adds one label and one month
     * entry, giving span + 1 entries that should line up with the values.
     */
    @SuppressLint("DefaultLocale")
    public static ScaleChartView.ChartData createDateRangeScaleChart(StatsRequestBase.StatsValueSummary response, Context context, Unit unit, Locale locale) {
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> months = new ArrayList<>();

        LocalDate startDate = response.startDate;
        LocalDate endDate = response.endDate;
        final int diff = (int) Math.abs(ChronoUnit.DAYS.between(endDate, startDate));

        // Under 10 days every day is labelled, walking forward, so no reverse is needed.
        if (diff < 10) {
            LocalDate curDate = startDate;
            while (!curDate.isAfter(endDate)) {
                labels.add(DateFormats.formatShortDate(curDate));
                months.add(curDate.getDayOfMonth() == 1 ? DateFormats.formatMonthShort(curDate.getMonth()) : "");
                curDate = curDate.plusDays(1);
            }
        } else if (diff < 20) {
            LocalDate curDate = endDate;
            int index = 0;
            while (!curDate.isBefore(startDate)) {
                labels.add(index++ % 2 == 0 ? DateFormats.formatShortDate(curDate) : "|");
                months.add(curDate.getDayOfMonth() == 1 ? DateFormats.formatMonthShort(curDate.getMonth()) : "");
                curDate = curDate.minusDays(1);
            }

            Collections.reverse(labels);
            Collections.reverse(months);
        } else if (diff < 41) {
            LocalDate curDate = endDate;
            int index = 0;
            while (!curDate.isBefore(startDate)) {
                switch (index++ % 4) {
                    case 0:
                        labels.add(DateFormats.formatShortDate(curDate));
                        break;
                    case 2:
                        labels.add("|");
                        break;
                    default:
                        labels.add("");
                        break;
                }

                months.add(curDate.getDayOfMonth() == 1 ? DateFormats.formatMonthShort(curDate.getMonth()) : "");
                curDate = curDate.minusDays(1);
            }

            Collections.reverse(labels);
            Collections.reverse(months);
        } else if (diff < 63) {
            LocalDate curDate = endDate;
            int index = 0;
            while (!curDate.isBefore(startDate)) {
                if (index++ % 7 == 0) {
                    labels.add(DateFormats.formatShortDate(curDate));
                } else {
                    labels.add("");
                }

                months.add(curDate.getDayOfMonth() == 1 ? DateFormats.formatMonthShort(curDate.getMonth()) : "");
                curDate = curDate.minusDays(1);
            }

            Collections.reverse(labels);
            Collections.reverse(months);
        } else if (diff < 105) {
            LocalDate curDate = endDate;
            int index = 0;
            while (!curDate.isBefore(startDate)) {
                switch (index++ % 14) {
                    case 0:
                        labels.add(DateFormats.formatShortDate(curDate));
                        break;
                    case 7:
                        labels.add("|");
                        break;
                    default:
                        labels.add("");
                        break;
                }

                months.add(curDate.getDayOfMonth() == 1 ? DateFormats.formatMonthShort(curDate.getMonth()) : "");
                curDate = curDate.minusDays(1);
            }

            Collections.reverse(labels);
            Collections.reverse(months);
        } else if (diff < 365) {
            LocalDate curDate = endDate;
            int index = 0;
            while (!curDate.isBefore(startDate)) {
                if (index++ % 30 == 0) {
                    labels.add(DateFormats.formatShortDate(curDate));
                } else {
                    labels.add("");
                }

                months.add(curDate.getDayOfMonth() == 1 ? DateFormats.formatMonthShort(curDate.getMonth()) : "");
                curDate = curDate.minusDays(1);
            }

            Collections.reverse(labels);
            Collections.reverse(months);
        } else if (diff < 750) {
            LocalDate curDate = endDate;
            int index = 0;
            while (!curDate.isBefore(startDate)) {
                if (index++ % 90 == 0) {
                    labels.add(DateFormats.formatShortDate(curDate));
                } else {
                    labels.add("");
                }

                months.add((Month.JANUARY.equals(curDate.getMonth()) && curDate.getDayOfMonth() == 1) ? String.valueOf(curDate.getYear()) : "");
                curDate = curDate.minusDays(1);
            }

            Collections.reverse(labels);
            Collections.reverse(months);
        } else {
            LocalDate curDate = endDate;
            int index = 0;
            while (!curDate.isBefore(startDate)) {
                if (index++ % 365 == 0) {
                    labels.add(DateFormats.formatShortDate(curDate));
                } else {
                    labels.add("");
                }

                months.add((Month.JANUARY.equals(curDate.getMonth()) && curDate.getDayOfMonth() == 1) ? String.valueOf(curDate.getYear()) : "");
                curDate = curDate.minusDays(1);
            }

            Collections.reverse(labels);
            Collections.reverse(months);
        }

        // The first month entry is cleared so no marker sits on the left edge.
        if (!months.isEmpty()) {
            months.set(0, "");
        }

        List<Float> data = response.values;
        data = new ArrayList<>(data.subList(0, data.size()));
        ArrayList<Float> nonZeroData = new ArrayList<>();
        for (Float value : data)
            nonZeroData.add(value > 0 ? value / unit.factor : Float.MIN_VALUE);

        // Point display and both end markers are tied together: all on for spans of 31 days or
        // less, all off beyond. total is passed as the top source, averageValue as the bottom
        // source and maxValue as the goal.
        final boolean showAllPoints = (int) Math.abs(ChronoUnit.DAYS.between(endDate, startDate)) <= 31;
        return buildScaleChart(
            context,
            unit,
            locale,
            response.total,
            response.averageValue,
            response.maxValue,
            showAllPoints,
            showAllPoints,
            showAllPoints,
            nonZeroData,
            labels,
            months
        );
    }

    /**
     * Adds one label and one month entry per date. labelType picks the text: 1 day of month, 2
     * short weekday, anything else short date. With appendOutwards true it walks oldest first and
     * appends; with false it walks newest first and inserts at the front. Both end chronological,
     * but counting starts at opposite ends, which decides whether the first or the last date is
     * sure to get a label. Every caller here passes fresh lists.
     */
    public static void fillDateLabels(ArrayList<String> labels, ArrayList<String> months, List<LocalDate> dates, boolean appendOutwards, int labelType) {
        // A maxCount of Integer.MAX_VALUE leaves size equal to the number of dates.
        int maxCount = Integer.MAX_VALUE;
        int size = Math.min(dates.size(), maxCount);

        int skip1 = 1;
        int skip2 = 1;
        // skip1 spaces full labels and skip2 spaces "|" ticks among the rest. Up to 15 dates every
        // date is labelled. Under 31 with day or weekday labels, every second date is labelled and
        // the others stay blank. Over 100 dates there are about seven labels, with ticks three
        // times as often: 210 dates give a label every 30 and a tick every 10. Otherwise there are
        // about seven labels and no ticks, so 60 dates give every 8th.
        if (size <= 15) {
            skip1 = 1;
            skip2 = skip1;
        } else if (size < 31 && (1 == labelType || 2 == labelType)) {
            skip1 = 2;
            skip2 = 2;
        } else if (size > 4 * 25) {
            skip1 = size / 7;
            skip2 = size / 21;
        } else {
            skip1 = size / 7;
            skip2 = skip1;
        }

        final int desiredMonths = 5;
        // Month names go on every monthsPeriod-th month start: every one under 150 dates, and for
        // 365 dates 12 / 5 = 2, every second one.
        int monthsPeriod = size / 30 < desiredMonths ? 1 : size / 30 / desiredMonths;

        // If any date falls outside the current year, every month name includes the year so they
        // stay consistent.
        final int currentYear = Year.now().getValue();
        boolean showYear = false;
        for (final LocalDate date : dates) {
            if (date.getYear() != currentYear) {
                showYear = true;
                break;
            }
        }

        int monthIndex = 0;
        for (int i = 0; i < size; i++) {
            String valueString;

            LocalDate date =
                appendOutwards ? dates.get(i) : dates.get(size - i - 1);

            if (1 == labelType) {
                valueString = String.valueOf(date.getDayOfMonth());
            } else if (2 == labelType) {
                valueString = DateFormats.formatShortWeekday(date.getDayOfWeek());
            } else {
                valueString = DateFormats.formatShortDate(date);
            }
            int index = appendOutwards ? labels.size() : 0;
            // Spacing uses the walk counter i, not the final position, so the walking start is
            // always labelled.
            labels.add(index, 0 == i % skip1 ? valueString : (0 == i % skip2 ? "|" : ""));


            if (date.getDayOfMonth() == 1) {
                index = appendOutwards ? months.size() : 0;
                if (monthIndex % monthsPeriod == 0) {
                    months.add(index, showYear ? DateFormats.formatMonthShortYear(YearMonth.from(date)) : DateFormats.formatMonthShort(date.getMonth()));
                } else {
                    months.add(index, "");
                }

                monthIndex++;
            } else {
                index = appendOutwards ? months.size() : 0;
                months.add(index, "");
            }
        }

        // The first month is cleared and empty end labels become "|", matching the scale chart
        // builder.
        if (!months.isEmpty()) {
            months.set(0, "");
        }

        if (labels.size() > 0) {
            if ("".equals(labels.get(0)))
                labels.set(0, "|");

            if ("".equals(labels.get(labels.size() - 1)))
                labels.set(labels.size() - 1, "|");
        }
    }

    /**
     * Builds the row for one meal. For text scales the subtitle is the name of the highest ordered
     * value whose normalized order does not exceed the rounded average, and the hint is the
     * average to one decimal. Number scales show the average with its unit and no hint. A missing
     * average leaves subtitle and hint null. The title is the meal name, or the snack string for
     * the default meal, followed by the count and a multiplication sign, such as "name 3×".
     */
    public static TextEntryPresenter.TextEntryModel createFormEntryData(Context context, MealAverageProvider.MealAverageData averageData, DateTimeValue dayTime, FormEntity entity) {
        String value = null;
        String valueTip = null;
        if (entity instanceof TextScaleWithValues) {
            TextScaleWithValues textScaleWithValues = (TextScaleWithValues) entity;

            Float mealValue = (Float) averageData.averagesByMeal.get(dayTime);
            if (mealValue != null) {
                // The average goes through DecimalRounding.round(1, ...) and then Math.round, so
                // the comparison uses a whole number. The loop stops at the first ordered value
                // above it. An average that rounds to 3 picks the last value with normalized order
                // 3 or less.
                float averageValue = Math.round(DecimalRounding.round(1, mealValue));
                TextScaleValue tmpValue = null;
                for (TextScaleValue textScaleValue : textScaleWithValues.getOrderedValues()) {
                    if (textScaleValue.getValueOrderNormalized(textScaleWithValues) <= averageValue) {
                        tmpValue = textScaleValue;
                    } else {
                        break;
                    }
                }
                value = tmpValue != null ? tmpValue.getName() : null;
            }


            Float average = (Float) averageData.averagesByMeal.get(dayTime);
            // Formatted with "%.1f" in the default locale.
            valueTip = average != null ? String.format("%.1f", DecimalRounding.round(1, average)) : null;
        } else if (entity instanceof NumberScale) {
            NumberScale numberScale = (NumberScale) entity;
            Float average = (Float) averageData.averagesByMeal.get(dayTime);
            final Locale locale = LocaleUtils.getLocale();
            value = average != null ? numberScale.toDisplayStringWithUnit(average, context, locale) : null;
        } else {
            ErrorLogger.log("Unsupported form entity. Should not happen!");
        }

        // The row id is the meal's icon resource.
        final int code = dayTime.getIconRes();
        Integer count = (Integer) averageData.countsByMeal.get(dayTime);
        // A missing count shows as 0.
        final int countValue = count != null ? count : 0;
        String title = MealAverageProvider.defaultMeal.equals(dayTime)
            ? context.getString(R.string.object_snack)
            : dayTime.getName(context);
        title = title + " " + countValue + '\u00d7';
        TextEntryPresenter.TextEntryModel result = new TextEntryPresenter.TextEntryModel();
        result.id = code;
        result.title = title;
        result.subtitle = value;
        result.hint = valueTip;
        return result;
    }

    /**
     * Lists every day from the range start to its end, both included; a null range, or a start
     * after the end, gives an empty list.
     */
    public static ArrayList<LocalDate> toDateList(DateRange dateRange) {
        final ArrayList<LocalDate> result = new ArrayList<>();
        if (dateRange != null) {
            LocalDate date = dateRange.getFrom();
            while (!date.isAfter(dateRange.getTo())) {
                result.add(date);
                date = date.plusDays(1);
            }
        }

        return result;
    }

    /**
     * Whole-part mode rounds to the nearest integer, halves up, and ignores decimalPlaces.
     */
    public static String formatValue(float value, int decimalPlaces, boolean wholePart) {
        return wholePart
            ? String.valueOf(Math.round(value))
            : ChartFactory.formatWithDecimals(decimalPlaces, value);
    }

    /**
     * Rounds to the given places in double, then formats with a pattern built by
     * StoreItemDescriptor.concat from "%.", the place count and "f". With 2 places, 3.14159
     * becomes 314.159, rounds to 314 and divides back to 3.14. Formatting uses the default locale.
     */
    public static String formatWithDecimals(int amountOfPlaces, float value) {
        float power = (float) Math.pow(10, amountOfPlaces);
        value = Math.round((double) value * power) / power;
        final String decimals = StoreItemDescriptor.concat(amountOfPlaces, "%.", "f");
        return String.format(decimals, value);
    }

    /**
     * Summary for a text-scale distribution: the predefined scale's name string, formatted with
     * the summed counts of its constrained values, then a non-breaking space and its emoji. It
     * falls back to the generic most-popular string when the scale has no emoji, has no
     * constrained values, or has counts and ordered values of different lengths; the length
     * mismatch is also reported.
     */
    public static CharSequence getMostPopularScaleSummary(Context context, TextScaleDistributionLoader.TextScaleDistributionResult data) {
        final TextScaleWithValues textScaleWithValues = data.values;
        AiDish predefinedTextScale = textScaleWithValues.getPredefinedTextScale();
        Emoji emoji = predefinedTextScale.emoji;
        if (emoji != null) {
            final List<TextScaleValue> sortedValues = textScaleWithValues.getOrderedValues();
            final List<Integer> counts = data.counts;
            if (counts.size() != sortedValues.size()) {
                ErrorReporter.report(new RuntimeException("Counts size does not match with values size. Should not happen!"));
                return context.getString(R.string.most_popular_scale_values);
            }

            final Set<TextScaleValue> chartValues = textScaleWithValues.getConstrainedValues();
            if (!chartValues.isEmpty()) {
                int sum = 0;
                for (int i = 0; i < sortedValues.size(); i++) {
                    if (chartValues.contains(sortedValues.get(i))) {
                        // Counts are matched to values by position, which is why the lengths are
                        // compared first.
                        sum += counts.get(i);
                    }
                }

                String summaryTitle = context.getString(predefinedTextScale.nameRes, sum);
                // The non-breaking space keeps the emoji on the same line as the number.
                return EmojiText.format(summaryTitle + '\u00a0' + emoji);
            } else {
                return context.getString(R.string.most_popular_scale_values);
            }
        } else {
            return context.getString(R.string.most_popular_scale_values);
        }
    }

    /**
     * Binds a period row: the period name, the current percentage and an optional change badge. A
     * null or zero change hides the badge. A negative change shows as is in the negative colour,
     * such as "-5%"; a positive one gets an explicit plus, "+5%", in the positive colour.
     * Visibility is set on every path, so a badge shown by an earlier bind is hidden again.
     */
    @SuppressLint({"SetTextI18n"})
    public static void bindChangeView(NumberedNameBinding binding, StatsPeriod range, int currentPercentage, Integer change) {
        final View content = binding.root;
        final TextView percentage = binding.percentage;
        final Context context = content.getContext();

        binding.name.setText(range.rangeProvider.getName(context));
        binding.number.setText(currentPercentage + "%");

        if (change == null) {
            percentage.setVisibility(View.GONE);
            return;
        }

        if (change == 0) {
            percentage.setVisibility(View.GONE);
        } else if (change < 0) {
            percentage.setVisibility(View.VISIBLE);
            percentage.setText(change + "%");
            percentage.setTextColor(context.getColor(R.color.negative));
        } else {
            percentage.setVisibility(View.VISIBLE);
            percentage.setText("+" + change + "%");
            percentage.setTextColor(context.getColor(R.color.positive));
        }
    }

    /**
     * Requests day entries of the given occurrence from LocalDate.MIN up to the day before the
     * range starts, so only entries earlier than the range count. The request goes through the
     * DataRequests module, and the answer reaches callback through EmptyCheckListener rather than
     * as a return value. dateRange must be non-null, since its start is read directly.
     */
    public static void queryEntriesInRange(OccurrenceWithinEntry entry, DateRange dateRange, ResultListener<Boolean> callback) {
        LocalDate start = LocalDate.MIN;
        LocalDate end = dateRange.getFrom().minusDays(1);
        Modules.get(DataRequests.class).loadDayEntriesInRange(start, end, entry, new EmptyCheckListener(callback));
    }
}
