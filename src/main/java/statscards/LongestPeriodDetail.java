/*
 * Renders the longest period card as two date-range rows: a 'with' row in the positive colour and
 * a 'without' row in the negative colour. The 'with' row shows result.minCount and firstRange, the
 * 'without' row shows maxCount and secondRange. A null range hides only its date text, as
 * INVISIBLE, so the row keeps its height. Both rows must be present in the inflated layout or a
 * NullPointerException names the missing ID.
 */
package statscards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.LocalDate;

import ui.binding.DateRangeItemBinding;

import app.di2.Pair2;

import app.ui.binding.UtilsHelper;

import app.model2.Emoji;

import app.stats.LongestPeriodLoader;

import app.util2.DateFormats;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;

public final class LongestPeriodDetail extends StatsDetailCardRenderer<LongestPeriodLoader.LongestPeriodRequest, LongestPeriodLoader.LongestPeriodResult> {
   public LongestPeriodDetail(StatsCardView cardView) {
      super(cardView);
      this.cardView.setTitle(R.string.longest_period);
   }

   @Override
   public final View createContent(ViewGroup container, LongestPeriodLoader.LongestPeriodRequest request, LongestPeriodLoader.LongestPeriodResult result) {
      // The card title takes the colour of result.dataSource.
      int colorRes = result.dataSource.colorRes;
      Context context = this.context;
      int color = context.getColor(colorRes);
      this.cardView.setTitleColor(color);
      View view = this.inflater.inflate(R.layout.card_content_stats_detail_longest_period, container, false);
      // missingId starts at the first required view and moves to period_without only after
      // period_with was found, so the throw below names the first absent view.
      int missingId = R.id.period_with;
      View withView = UtilsHelper.findViewByIdRecursive(view, R.id.period_with);
      if (withView != null) {
         DateRangeItemBinding withBinding = DateRangeItemBinding.bind(withView);
         TextView withName = withBinding.nameText;
         TextView withRange = withBinding.dateRangeText;
         View withoutView = UtilsHelper.findViewByIdRecursive(view, R.id.period_without);
         if (withoutView != null) {
            DateRangeItemBinding withoutBinding = DateRangeItemBinding.bind(withoutView);
            TextView withoutName = withoutBinding.nameText;
            TextView withoutRange = withoutBinding.dateRangeText;
            LinearLayout layout = (LinearLayout) view;
            withName.setText(R.string.with);
            withName.setTextColor(context.getColor(R.color.positive));
            // minCount goes to the 'with' row and maxCount to the 'without' row.
            withBinding.numberText.setText(String.valueOf(result.minCount));
            withoutName.setText(R.string.without);
            withoutName.setTextColor(context.getColor(R.color.negative));
            withoutBinding.numberText.setText(String.valueOf(result.maxCount));
            Pair2 firstRange = result.firstRange;
            // Visibility 4 is INVISIBLE rather than GONE, so the row's layout stays the same when
            // there is no range to show.
            if (firstRange != null) {
               withRange.setVisibility(0);
               // Both Pair2 elements are cast to LocalDate, so the range must hold dates, and are
               // formatted as a short date range.
               withRange.setText(DateFormats.formatShortDateRange((LocalDate) firstRange.first, (LocalDate) firstRange.second));
            } else {
               withRange.setVisibility(4);
            }

            Pair2 secondRange = result.secondRange;
            if (secondRange != null) {
               withoutRange.setVisibility(0);
               withoutRange.setText(DateFormats.formatShortDateRange((LocalDate) secondRange.first, (LocalDate) secondRange.second));
               return layout;
            }

            withoutRange.setVisibility(4);
            return layout;
         }

         missingId = R.id.period_without;
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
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
