/*
 * Renders one horizontal bar row per meal time, each preceded by a divider, into a vertical list
 * inflated from the mealtimes layout. Each row shows the meal time's icon and name, its value as
 * text, and a bar drawn against progress.threshold as maximum. Both bar colours are mealtime theme
 * colours blended with white at a 0.4 ratio. The title colour and the aggregation's
 * calculation-type label are set on the card before any rows are built.
 */
package statscards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.auth.DecimalRounding;

import java.util.Map;

import ui.binding.DividerBinding;

import app.chart.ChartView;

import color.ColorBlender;

import graphics.DrawableLoader;

import app.ui.binding.UtilsHelper;

import app.model2.Emoji;

import app.stats.MealTimeStreak;

import app.store.DateTimeValue;

import app.util2.ThemeColors;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;
import net.dordaren.view.custom_views.charts.HorizontalBarView;

public final class MealtimesDetail extends StatsDetailCardRenderer<MealTimeStreak.MealTimeRequest, MealTimeStreak.MealTimeGoalProgress> {
   /**
    * Must be set before createContent runs; it supplies the title colour and both bar colours.
    */
   public ThemeColors mealtimeColor;

   public MealtimesDetail(StatsCardView cardView) {
      super(cardView);
   }

   @Override
   public final View createContent(ViewGroup container, MealTimeStreak.MealTimeRequest request, MealTimeStreak.MealTimeGoalProgress progress) {
      ThemeColors mealtimeColor = this.mealtimeColor;
      int colorRes = mealtimeColor.colorRes;
      Context context = this.context;
      int color = context.getColor(colorRes);
      StatsCardView cardView = this.cardView;
      cardView.setTitleColor(color);
      cardView.setCalculationType(progress.aggregation.labelRes);
      LayoutInflater inflater = this.inflater;
      View view = inflater.inflate(R.layout.card_content_stats_mealtimes_list_with_values, container, false);
      if (view == null) {
         throw new NullPointerException("rootView");
      }

      ViewGroup list = (LinearLayout) view;
      // Rows follow the iteration order of valueByMealTime; an empty map yields a list with no
      // rows.
      for (Map.Entry<DateTimeValue, Float> entry : progress.valueByMealTime.entrySet()) {
         DateTimeValue mealTime = entry.getKey();
         // Only the displayed text uses this rounded value, so with the format below 3.0 shows as
         // 3 and 2.5 as 2.5; the bar gets the unrounded float.
         float value = DecimalRounding.round(1, entry.getValue().floatValue());
         // Attaching the divider directly before each row means every row, including the first,
         // sits under a divider.
         DividerBinding.inflate(inflater, list, true);
         // The row is inflated unattached and added by hand so it lands after its divider.
         View row = inflater.inflate(R.layout.list_item_stats_detail_meal_time_bar_with_value, list, false);
         list.addView(row);
         // missingId is advanced before each lookup so the throw below names the first of the four
         // row views that was absent.
         int missingId = R.id.bar_view;
         ChartView barView = (HorizontalBarView) UtilsHelper.findViewByIdRecursive(row, R.id.bar_view);
         if (barView != null) {
            missingId = R.id.icon;
            ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(row, R.id.icon);
            if (icon != null) {
               missingId = R.id.text_name;
               TextView nameText = (TextView) UtilsHelper.findViewByIdRecursive(row, R.id.text_name);
               if (nameText != null) {
                  missingId = R.id.text_value;
                  TextView valueText = (TextView) UtilsHelper.findViewByIdRecursive(row, R.id.text_value);
                  if (valueText != null) {
                     RelativeLayout rowLayout = (RelativeLayout) row;
                     icon.setImageDrawable(DrawableLoader.getDrawable(mealTime.getIconRes(), context));
                     nameText.setText(mealTime.getName(context));
                     // Whole numbers are shown without a decimal place
                     valueText.setText(String.format((int) value == value ? "%.0f" : "%.1f", Float.valueOf(value)));
                     HorizontalBarView.HorizontalBarData barData = new HorizontalBarView.HorizontalBarData();
                     barData.maxValue = progress.threshold;
                     barData.value = entry.getValue().floatValue();
                     barData.startColor = ColorBlender.blend(0.4F, context.getColor(mealtimeColor.colorRes), context.getColor(R.color.white));
                     barData.endColor = ColorBlender.blend(0.4F, context.getColor(mealtimeColor.secondaryColorRes), context.getColor(R.color.white));
                     barView.setData(barData);
                     // continue skips the throw below, which a row reaches only when one of its
                     // lookups failed.
                     continue;
                  }
               }
            }
         }

         String resourceName = row.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      return list;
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
