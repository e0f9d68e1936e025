/*
 * Renders drink calories as a bar chart with one bar per entry. createContent casts the request
 * and data to the drink-calories types and inflates the layout. It hides the card when the data is
 * empty or invalid. Otherwise it sets the title and subtitle from the energy unit, scales each
 * value into that unit and derives a chart ceiling and right-axis labels from the average.
 * DateKey's equality and hash depend on its date alone.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.store.ExerciseItem;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.model.Identifiable;
import app.model2.Unit;
import app.stats.DrinkCaloriesLoader;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.text.StringFormatter;
import app.ui.binding.UtilsHelper;
import app.util2.DateFormats;
import app.util2.LocaleUtils;
import app.util2.ThemeColors;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;
import net.dordaren.view.custom_views.charts.BarChartView;
import net.dordaren.view.custom_views.charts.ChartFactory;

public final class DrinkCaloriesCard extends StatsDetailCardRenderer {
  public final ThemeColors accentColor = ThemeColors.SPECIAL_ORANGE;

  public DrinkCaloriesCard(StatsCardView cardView) {
    super(cardView);
  }

  @Override
  public boolean shouldUseCache() {
    return false;
  }

  @Override
  public View createContent(ViewGroup parent, StatsRequest rawRequest, StatsValue rawData) {
    DrinkCaloriesLoader.DrinkCaloriesRequest request = (DrinkCaloriesLoader.DrinkCaloriesRequest) rawRequest;
    DrinkCaloriesLoader.DrinkCaloriesData data = (DrinkCaloriesLoader.DrinkCaloriesData) rawData;
    View content = inflater.inflate(R.layout.card_content_drink_calories_history, parent, false);
    BarChartView view = (BarChartView) UtilsHelper.findViewByIdRecursive(content, R.id.chart_view);
    // A layout without the chart view fails fast, and the message names the missing ID's resource.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(content.getResources().getResourceName(R.id.chart_view)));
    }
    LinearLayout layout = (LinearLayout) content;

    // The layout is still returned when the card is hidden, so both paths hand back a view.
    if (data.isEmpty() || data.isInvalid()) {
      hide();
      return layout;
    }


    // Content
    show();

    Unit unit = Modules.get(UnitsModule.class).getEnergyUnit();
    // Any unit other than kilocalories gets the kilojoule title.
    cardView.setTitle(Unit.KILO_CALORIES.equals(unit) ? R.string.drink_calories : R.string.drink_calories_kj);
    cardView.setTitleColor(context.getColor(accentColor.colorRes));
    updateSubtitle(request, data, unit);

    Unit mainUnit = Modules.get(UnitsModule.class).getEnergyUnit();
    float scalingFactor = mainUnit.factor;

    ArrayList<String> milestones = new ArrayList<>();
    ArrayList<String> bottomLabels = new ArrayList<>();
    // Fills the bottom labels and milestones from data.dates; the milestones are attached to the
    // chart further down.
    ChartFactory.fillDateLabels(bottomLabels, milestones, data.dates, true, 2);

    BarChartView.BarChartData chartData = new BarChartView.BarChartData();
    chartData.barColor = context.getColor(accentColor.colorRes);
    chartData.goalColor = context.getColor(accentColor.secondaryColorRes);
    chartData.labels = bottomLabels;
    chartData.values = new ArrayList<>();
    for (Float value : data.drinkValues) {
      if (value > 0) {
        // Each value is divided by the unit's factor, the same scaling the average gets below, so
        // bars and ceiling share one scale.
        chartData.values.add(value / scalingFactor);
      }
      else {
        // Nothing logged on that day, use the smallest positive value to keep the bar slot
        chartData.values.add(Float.MIN_VALUE);
      }
    }
    Locale locale = LocaleUtils.getLocale();
    chartData.bottomLabels = new ArrayList<>();
    // These per-bar labels are formatted by the unit from the raw, unscaled values, one per entry,
    // so their count matches the bars.
    for (Float value : data.drinkValues) {
      chartData.bottomLabels.add(mainUnit.formatOptional(value, context, locale, false));
    }
    
    chartData.gradientEnabled = true;
    chartData.selectedIndex = data.drinkValues.size() - 1;
    chartData.gridCount = 6;
    chartData.ticks = null;
    chartData.goalValue = 0;
    chartData.goalEnabled = false;

    float average = data.average / scalingFactor;
    float defaultMaxValue;

    if (mainUnit == Unit.KILO_CALORIES) {
      defaultMaxValue = 500;
    }
    else {
      defaultMaxValue = 2000;
    }
    // The default ceiling becomes 625 for kilocalories and 2500 otherwise.
    defaultMaxValue = 1.25f * defaultMaxValue;
    int tick = 0;
    int chunks = 6;
    // A larger average is rounded up to the next multiple of 250 for kilocalories or 500
    // otherwise: an average of 700 kcal gives ceil(700 / 250) * 250 = 750.
    float maxValue = (average <= defaultMaxValue) ?
                     defaultMaxValue :
                     (float) (Math.ceil(average / (mainUnit == Unit.KILO_CALORIES ? 250f : 500f)) * (mainUnit == Unit.KILO_CALORIES ? 250f : 500f));
    chartData.maxValue = maxValue;
    chartData.rightLabels = new ArrayList<>();
    // Six ticks span 0 to maxValue in five steps, and only even ticks get a number. With maxValue
    // 625 the labels are 0, |, 250, |, 500, |, so the top value itself is never printed.
    while (tick < chunks) {
      if (tick % 2 == 0) {
        chartData.rightLabels.add(String.format("%.0f", (float) tick * (maxValue / (float) (chunks - 1))));
      }
      else {
        chartData.rightLabels.add("|");
      }
      tick += 1;
    }
    
    chartData.milestones = milestones;

    view.setData(chartData);

    return layout;
  }

  /**
   * The subtitle is the request date, shown as "today" when it is the current date and as a short
   * date otherwise, put through the colon format. The unit-formatted entry from
   * ExerciseItem.getFromEnd(1, ...) follows it, or 0 when there are no values.
   */
  private void updateSubtitle(DrinkCaloriesLoader.DrinkCaloriesRequest request,
                              DrinkCaloriesLoader.DrinkCaloriesData data,
                              Unit unit) {
    LocalDate day = request.date;
    float currentExercise;
    if (data.drinkValues.isEmpty()) {
      currentExercise = 0;
    }
    else {
      currentExercise = (Float) ExerciseItem.getFromEnd(1, data.drinkValues);
    }

    String dayStr = day.equals(LocalDate.now())
        ? context.getString(R.string.today)
        : DateFormats.formatShortDate(day);
    String valueStr = unit.formatOptional(currentExercise, context, LocaleUtils.getLocale(), true);
    StringBuilder builder = new StringBuilder();
    StringFormatter.appendFormatted(context, R.string.string_with_colon, new Object[]{dayStr}, builder, " ");
    cardView.setSubtitle(builder.append(valueStr).toString());
  }

  /**
   * Equality and hash use only date, while getId returns one constant for every instance; hashCode
   * needs a non-null date, whereas equals tolerates null through Objects.equals.
   */
  public static final class DateKey implements Identifiable {
    public final LocalDate date;

    public DateKey(LocalDate date) {
      this.date = date;
    }

    @Override
    public long getId() {
      return -998L;
    }

    @Override
    public int hashCode() {
      return date.hashCode() + 31 * 997;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
      if (this == obj)
        return true;
      if (obj == null || getClass() != obj.getClass())
        return false;
      DateKey dateKey = (DateKey) obj;
      return Objects.equals(date, dateKey.date);
    }
  }
}
