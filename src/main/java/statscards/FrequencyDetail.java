/*
 * Renders a tag frequency card as a single summary row: the average for the requested period next
 * to its change against the previous average. The title colour comes from the request's entity
 * when it carries one, else from fallbackColor, else the theme default with an error logged. One
 * StatsRowAdapter is created with the renderer and rebound to a freshly inflated
 * ValueAndTrendBinding on each render.
 */
package statscards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ui.binding.ValueAndTrendBinding;

import app.model2.Emoji;

import app.stats2.AverageMode;
import app.stats2.StatsPeriod;

import app.stats.TagFrequencyLoader;

import app.util2.ThemeColors;

import app.ui4.ChangeValueBinder;
import app.ui4.StatsRowAdapter;
import app.ui4.SummaryValueSection;

import net.dordaren.R;
import net.dordaren.data.entities.HasColor;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.view.custom_views.StatsCardView;

public final class FrequencyDetail extends StatsDetailCardRenderer<TagFrequencyLoader.TagFrequencyRequest, TagFrequencyLoader.TagFrequencyResult> {
   public final StatsRowAdapter legendAdapter;
   /**
    * Used only for entities without their own colour; when it is left null the default colour is
    * used and the case is logged.
    */
   public ThemeColors fallbackColor;

   public FrequencyDetail(StatsCardView cardView) {
      super(cardView);
      this.cardView.setTitle(R.string.frequency);
      this.legendAdapter = new StatsRowAdapter(true);
   }

   @Override
   @SuppressLint("SetTextI18n")
   public final View createContent(ViewGroup container, TagFrequencyLoader.TagFrequencyRequest request, TagFrequencyLoader.TagFrequencyResult result) {
      OccurrenceWithinEntry entity = request.entity;
      StatsPeriod period = request.period;
      ThemeColors color;
      // An entity implementing HasColor always takes precedence over fallbackColor.
      if (entity instanceof HasColor) {
         color = ((HasColor) entity).getColor();
      } else {
         color = this.fallbackColor;
         if (color == null) {
            color = ThemeColors.getDefault();
            com.google.gson.internal.ErrorLogger.log("Entity has not color defined. Should not happen!");
         }
      }

      int colorRes = color.colorRes;
      Context context = this.context;
      this.cardView.setTitleColor(context.getColor(colorRes));
      ValueAndTrendBinding binding = ValueAndTrendBinding.inflate(this.inflater, null);
      StatsRowAdapter legendAdapter = this.legendAdapter;
      legendAdapter.bindView(binding);
      AverageMode average = result.mode;
      // The summary label is the averaging mode's name when a mode is set, otherwise the name of
      // the period's range provider.
      SummaryValueSection.SummaryValueModel summary = SummaryValueSection.SummaryValueModel.format(average != null ? average.formatter.getName(context) : period.rangeProvider.getName(context), result.average, true);
      Resources resources = context.getResources();
      Object[] formatArgs = new Object[1];
      // period.days both selects the plural form and fills it in, so 7 days picks the form for 7
      // and shows the number 7 in the trend label.
      int days = period.days;
      formatArgs[0] = days;
      ChangeValueBinder.ChangeValue change = ChangeValueBinder.ChangeValue.of(resources.getQuantityString(R.plurals.days_number_trend, days, formatArgs), result.previousAverage, true, true);
      legendAdapter.bindData(new StatsRowAdapter.RowState(summary, change));
      return (LinearLayout) binding.root;
   }

   @Override
   public final Emoji getEmptyIcon() {
      return Emoji.THINKING;
   }

   @Override
   public final String getEmptyMessage() {
      return this.context.getString(R.string.no_data_in_this_period);
   }

   @Override
   public final boolean shouldUseCache() {
      return false;
   }
}
